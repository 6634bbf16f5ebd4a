/*
 * Keeps saved accounts in one file, qytx/qiyutx under external storage, as a single string encoded
 * by Crypto. Each record is user:key:token followed by #; saveUser writes either one new record or
 * a caller-supplied string, readSavedData decodes the whole file, and getUsers splits it into
 * numbered entries. hasSavedUser also deletes the file when its contents cannot be read back.
 */
package com.pellaro.utils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class UserStore {

    private String basePath = "";
    private String fileName = "";
    
    private File userFile;
    private File dirFile;
    /**
     * The directory and file are only described here; nothing is created on disk until saveUser
     * runs.
     */
    public UserStore() {
        basePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/qytx/";
        fileName = "qiyutx";
        
        dirFile = new File(basePath);
        userFile = new File(basePath+fileName);
    }
    
    public void saveUser(String userName,String enkey,String token,String olduser){
        // Any empty argument among the first three skips the write.
        if(!"".equals(userName)&&!"".equals(enkey)&&!"".equals(token)){
            String enkeys="";
            String users="";
            // A non-empty olduser becomes the whole file content, and userName, enkey and token
            // are then not written.
            if(!"".equals(olduser)){
                users=olduser;
            }else{
                users=userName+":"+enkey+":"+token+"#";
            }
            enkeys=Crypto.encode(users.getBytes());
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            String path = basePath+fileName;
            // FileOutputStream truncates the file, so each save overwrites earlier content.
            try (FileOutputStream out=new FileOutputStream(path)) {
                out.write(enkeys.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    
    public boolean hasSavedUser(){
        String savedData=null;
        if (userFile.exists()) {
            savedData = readSavedData();
        }
        boolean result=false;
        // A file whose data reads back as null is treated as broken and deleted, so the next call
        // returns false.
        if (userFile.exists()&& savedData!=null) {
            result= true;
        }else if(userFile.exists()&&savedData==null){
            userFile.delete();
        }
        return result;
    }
    
    public String readSavedData(){
        String result=null;
        try {
            FileInputStream file=new FileInputStream(userFile);
            InputStreamReader read=new InputStreamReader(file);
            BufferedReader br=new BufferedReader(read);
            String   str="";
            StringBuffer sb=new StringBuffer();
            while(true){
                  // Lines are joined without their line breaks before decoding.
                  str=br.readLine();
                   if(str==null)  break;
                   sb.append(str);    
            }      
            br.close();
            read.close();
            // Any read or decode exception leaves result null.
            result=Crypto.decode(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    public Map getUsers(){
        Map maps=new HashMap();
        try {
            String data=readSavedData();
            // If nothing could be read, data is null and the caught exception leaves the map
            // empty. Example: a:k:t#b:k2:t2# gives user0=a:k:t and user1=b:k2:t2, since split
            // drops the trailing empty piece.
            String[] str=data.split("#");
            for(int i=0;i<str.length;i++){
                maps.put("user"+i, str[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maps;
    }
}
