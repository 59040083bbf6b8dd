/*
 * Static helpers for logging, checking whether a package is installed, reading key=value config
 * files from assets, logging error reports and reading a stream into a string.
 * getConfigValueByName creates the shared map lazily and loads the given file when the key is
 * absent. It returns null if the file still lacks the key.
 */
package com.zaltaro.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具包
 */
public class YouaiSdkUtil {
	/**
	 * showLog writes only while this is true.
	 */
	public static boolean isShowLog = true;
	public static void showLog(String msg){
		if(isShowLog){
			Log.i("_youai", msg);
		}
	}
    /**
     * 判断一个包名的应用程序是否安装
     * @param context 当前上下文
     * @param strPackage 包名
     * @return 表示程序是否已安装
     */
    public static boolean isInstalledPackage(Context context, String strPackage) {
        boolean isInstalled = false;

        // A null or empty name returns false without asking PackageManager.
        if (strPackage == null || strPackage.length() < 1) {

        } else {
            try {
                PackageManager pm = context.getPackageManager();
                pm.getApplicationInfo(strPackage,
                        PackageManager.GET_UNINSTALLED_PACKAGES);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isInstalled = false;
            }
        }

        return isInstalled;

    }
    /**
     * One map is shared across all config file names, so keys from different files mix and a later
     * file overwrites earlier values.
     */
    private static HashMap<String, String> SDK_CONFIG_MAP;
	/**
	 * 读取配置文件内容到缓存
	 */
	private static void getConfigContent(Context context, String configFileName) {
		InputStream fis = null;
		BufferedReader reader = null;
		try {
			fis = context.getAssets().open(configFileName);
			reader = new BufferedReader(
					new InputStreamReader(fis, "UTF-8"));
			String strLine;
			while ((strLine = reader.readLine()) != null) {
				// Only lines with exactly one "=" and a non-empty value are kept: "a=b" is stored,
				// but "a=b=c" and "a=" are skipped.
				String[] proArr = strLine.split("=");
				if (proArr.length != 2)
					continue;
				SDK_CONFIG_MAP.put(proArr[0], proArr[1]);
			}
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("Youaisdk", "getConfigContent Error:" + e.getMessage());
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}

	}
	
	/**
	 * 从配置文件获取值
	 */
	public static String getConfigValueByName(Context context, String name, String configFileName) {
		if (SDK_CONFIG_MAP == null) {

			SDK_CONFIG_MAP = new HashMap<String, String>();
		}
		boolean isContains = SDK_CONFIG_MAP.containsKey(name);

		// A key that is absent from the file makes every lookup read the file again.
		if (!isContains) {
			getConfigContent(context, configFileName);
		}
		String val = SDK_CONFIG_MAP.get(name);
		return val;
	}
	
	private static void reportErrorInfo(String appid,String youaiVerson,int netCode,String netMsg,String netUrl){
		
		// One JSON object with a timestamp and the error fields is built, then logged on a new
		// thread if the array holds it.
		final JSONArray jsonArray = new JSONArray();
	    JSONObject accObj = new JSONObject();
	    try {
	    	String index_type = "sdk_error_info";
	    	long create_time = System.currentTimeMillis();
	    	
	    	
	        accObj.put("index_type",index_type);
	    	accObj.put("create_time",create_time);
	    	accObj.put("appId",appid);
	    	accObj.put("sdkVersion",youaiVerson);
	    	accObj.put("errorCode",netCode);
	    	accObj.put("errorMsg",netMsg);
	    	accObj.put("errorUrl",netUrl);

	        jsonArray.put(accObj);
	        
	    } catch (JSONException ex) {
	        ex.printStackTrace();
	    }
	    if (jsonArray.length() > 0) {
	        new Thread(new Runnable() {
	            @Override
	            public void run() {
	            	Log.e("reportErrorInfo", jsonArray.toString());
	            }
	        }).start();
	    }
	
	}
	
	public static String inputStreamtoStr(InputStream is) {
		String resultString = "";
		if(null != is) {
			ByteArrayOutputStream baos;
			try {
				baos = new ByteArrayOutputStream();
				// Reads in 1024-byte chunks and decodes with the platform default charset. Any
				// read error is swallowed and yields "", and the stream is always closed.
				byte[] buffer = new byte[1024];
				int len;
				while ((len = is.read(buffer)) != -1) {
					baos.write(buffer, 0, len);
				}
				resultString = new String(baos.toByteArray());
				baos.close();
			} catch (Exception e) {
			} finally {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return resultString;
	}
}
