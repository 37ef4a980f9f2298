package com.tellelia.heikeng.stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend: the in-memory store behind {@link StubServer}. Tables of rows keyed by
 * name; each table numbers its rows (id column given on insert).
 */
final class Store {
    private final Map<String, List<Row>> tables = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();

    List<Row> all(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** Inserts a row, giving it the next id of the table in column idKey. */
    Row add(String table, String idKey, Row r) {
        int id = ids.merge(table, 1, Integer::sum);
        r.put(idKey, String.valueOf(id));
        if (!r.containsKey("create_time")) r.put("create_time", now());
        all(table).add(r);
        return r;
    }

    void remove(String table, Row r) {
        all(table).remove(r);
    }

    /** Rows whose columns equal the given values (key, value, key, value...). */
    List<Row> where(String table, Object... kv) {
        return all(table).stream().filter(r -> r.matches(kv)).collect(Collectors.toList());
    }

    Row one(String table, Object... kv) {
        for (Row r : all(table)) if (r.matches(kv)) return r;
        return null;
    }

    /** Like one, but status 0 with message when there is no such row. */
    Row need(String table, String message, Object... kv) {
        Row r = one(table, kv);
        if (r == null) throw new StubServer.Fail(0, message, null);
        return r;
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** Millis of "yyyy-MM-dd[ HH:mm[:ss]]", or 0. */
    static long millis(String time) {
        String[] forms = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String f : forms) {
            try {
                return new SimpleDateFormat(f, Locale.CHINA).parse(time).getTime();
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", Math.round(v * 100) / 100.0);
    }

    /** A row: column name to value (strings, numbers, nested rows or lists). */
    static final class Row extends java.util.LinkedHashMap<String, Object> {
        Row(Object... kv) {
            set(kv);
        }

        Row set(Object... kv) {
            for (int i = 0; i + 1 < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }

        String s(String k) {
            Object v = get(k);
            return v == null ? "" : v.toString();
        }

        int i(String k) {
            return toInt(s(k), 0);
        }

        double d(String k) {
            return toDouble(s(k));
        }

        boolean matches(Object... kv) {
            for (int i = 0; i + 1 < kv.length; i += 2) if (!s((String) kv[i]).equals(String.valueOf(kv[i + 1]))) return false;
            return true;
        }

        /** A new row with the given columns of this one ("" where absent). */
        Row pick(String... keys) {
            Row r = new Row();
            for (String k : keys) r.put(k, get(k) == null ? "" : get(k));
            return r;
        }
    }
}
