package com.veltevio.utils;

/**
 * Shared marker of the game's Java classes; the classes that implement it declare their own
 * constants.
 */
public interface Constants {
}
