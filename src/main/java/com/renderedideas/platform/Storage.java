/*
 * Keeps string settings in a record store, opening, scanning and closing it on every call. read
 * and load fetch, write and save store, all through access, which is synchronized so two threads
 * never have the store open through it at once.
 */
package com.renderedideas.platform;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/** Saved settings: one record store "TalkingMax", one "key=value" record per key. */
public class Storage {
    public static String read(String key) {
        return access(key, null);
    }

    public static String load(String key) {
        return access(key, null);
    }

    public static void write(String key, String value) {
        access(key, value);
    }

    public static void save(String key, String value) {
        access(key, value);
    }

    /** Returns the stored value of key (or null); stores value first when it is not null. */
    private static synchronized String access(String key, String value) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore("TalkingMax", true);
            String prefix = key + "=";
            String old = null;
            int id = -1;
            RecordEnumeration e = store.enumerateRecords(null, null, false);
            // The first record starting with "key=" wins: for key "vol", the record "vol=3" yields
            // "3".
            while (id < 0 && e.hasNextElement()) {
                int rid = e.nextRecordId();
                String record = new String(store.getRecord(rid), "UTF-8");
                if (record.startsWith(prefix)) {
                    id = rid;
                    old = record.substring(prefix.length());
                }
            }
            e.destroy();
            // A null value only reads, so null cannot be stored; an existing record is overwritten
            // in place, otherwise one is added.
            if (value != null) {
                byte[] data = (prefix + value).getBytes("UTF-8");
                if (id < 0) {
                    store.addRecord(data, 0, data.length);
                } else {
                    store.setRecord(id, data, 0, data.length);
                }
            }
            return old;
        } catch (Exception e) {
            // The finally block still closes the store, ignoring errors from closing.
            throw new RuntimeException("storage " + key + ": " + e);
        } finally {
            try {
                if (store != null) {
                    store.closeRecordStore();
                }
            } catch (Exception e) {
            }
        }
    }
}
