/*
 * Update check answer. It has flags for a notice and for a newer version, with their page, text
 * and type as strings.
 */
package com.pellaro.model;

/**
 * 更新信息
 */
public class UpdateInfo extends BasicResult {
	private boolean announcementStatus;
	private String announcementUrl;
	private String updateContent;
	/**
	 * True when the caller's version is older: the tests see true for "0.9" and false for "1.0".
	 */
	private boolean newVersion;
	private String versionUrl;
	/**
	 * A string, "1" in the tests when the version is outdated.
	 */
	private String updateType;

	public boolean isAnnouncementStatus() {
		return announcementStatus;
	}

	public void setAnnouncementStatus(boolean announcementStatus) {
		this.announcementStatus = announcementStatus;
	}

	public String getAnnouncementUrl() {
		return announcementUrl;
	}

	public void setAnnouncementUrl(String announcementUrl) {
		this.announcementUrl = announcementUrl;
	}

	public String getUpdateContent() {
		return updateContent;
	}

	public void setUpdateContent(String updateContent) {
		this.updateContent = updateContent;
	}

	public boolean isNewVersion() {
		return newVersion;
	}

	public void setNewVersion(boolean newVersion) {
		this.newVersion = newVersion;
	}

	public String getVersionUrl() {
		return versionUrl;
	}

	public void setVersionUrl(String versionUrl) {
		this.versionUrl = versionUrl;
	}

	public String getUpdateType() {
		return updateType;
	}

	public void setUpdateType(String updateType) {
		this.updateType = updateType;
	}
}
