// Stand-in for MMKV (com.tencent.mmkv.MMKV): a key-value store per id, kept as a properties file in the app's files dir.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static File rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("MMKV: can't read " + file, e);
            }
        }
    }

    public static String initialize(Context context) {
        synchronized (instances) {
            // a new start reads the stores from their files again
            instances.clear();
            rootDir = new File(context.getFilesDir(), "mmkv");
            rootDir.mkdirs();
        }
        return rootDir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    /**
     * The mode argument is ignored here, so MULTI_PROCESS_MODE gives no sharing or locking between
     * processes, unlike MMKV, which keeps such a store in step across processes. Each id gets one
     * cached instance, whatever mode is passed.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        synchronized (instances) {
            MMKV kv = instances.get(mmapID);
            if (kv == null) instances.put(mmapID, kv = new MMKV(new File(rootDir, mmapID + ".properties")));
            return kv;
        }
    }

    private synchronized boolean put(String key, String value) {
        values.setProperty(key, value);
        return save();
    }

    private synchronized String get(String key) {
        return values.getProperty(key);
    }

    private synchronized boolean save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, double value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, byte[] value) {
        return put(key, Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, new JSONArray(value).toString());
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : v;
    }

    public int decodeInt(String key, int defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public long decodeLong(String key, long defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Long.parseLong(v);
    }

    public float decodeFloat(String key, float defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Float.parseFloat(v);
    }

    public double decodeDouble(String key, double defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Double.parseDouble(v);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public byte[] decodeBytes(String key) {
        String v = get(key);
        return v == null ? null : Base64.decode(v, Base64.NO_WRAP);
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        String v = get(key);
        if (v == null) return defaultValue;
        try {
            JSONArray array = new JSONArray(v);
            Set<String> set = new HashSet<>();
            for (int i = 0; i < array.length(); i++) set.add(array.getString(i));
            return set;
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String v = get(key);
        if (v == null) return null;
        byte[] bytes = Base64.decode(v, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("MMKV: " + tClass + " has no CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) save();
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        for (String key : keys) values.remove(key);
        save();
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized String[] allKeys() {
        return values.stringPropertyNames().toArray(new String[0]);
    }

    public synchronized long count() {
        return values.size();
    }

    /**
     * This is the length of the properties text file, and 0 before the first save because the file
     * does not exist yet. MMKV instead reports the size of its memory-mapped file, which it
     * allocates in whole pages.
     */
    public long totalSize() {
        return file.length();
    }

    // Every write is saved at once, so there is nothing left to flush.
    public void sync() {
    }

    public void async() {
    }
}
