package com.bradelor.commen.kit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/**
 * Small static helpers, grouped by what they work on.
 */
public class Kits {

    public static class Date {
        private static String format(String pattern, Object time) {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(time);
        }

        /** yyyy-MM-dd */
        public static String getYmd(long timeInMills) {
            return format("yyyy-MM-dd", timeInMills);
        }

        public static String getYmd(java.util.Date date) {
            return format("yyyy-MM-dd", date);
        }

        /** yyyy.MM.dd */
        public static String getYmdDot(long timeInMills) {
            return format("yyyy.MM.dd", timeInMills);
        }

        /** yyyy-MM-dd HH:mm:ss */
        public static String getYmdhms(long timeInMills) {
            return format("yyyy-MM-dd HH:mm:ss", timeInMills);
        }

        /** yyyy-MM */
        public static String getYm(java.util.Date date) {
            return format("yyyy-MM", date);
        }

        /** HH:mm */
        public static String getHm(long timeInMills) {
            return format("HH:mm", timeInMills);
        }

        public static boolean isToday(long timeInMills) {
            return getYmd(timeInMills).equals(getYmd(System.currentTimeMillis()));
        }

        /**
         * Midnight of the first day of the month the time falls in, in milliseconds.
         */
        public static long getFirstOfMonth(long timeInMills) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMills);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis();
        }

        /**
         * @return the parsed date, or null when the text does not fit the pattern
         */
        public static java.util.Date stringToDate(String text, String pattern) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException | NullPointerException e) {
                return null;
            }
        }

        /**
         * @return the time in milliseconds, or 0 when the text does not fit the pattern
         */
        public static long stringToLong(String text, String pattern) {
            java.util.Date date = stringToDate(text, pattern);
            return date == null ? 0 : date.getTime();
        }
    }

    public static class Empty {
        /**
         * True for null, an empty string, collection, map or array.
         */
        public static boolean check(Object obj) {
            if (obj == null) {
                return true;
            }
            if (obj instanceof CharSequence) {
                return ((CharSequence) obj).length() == 0;
            }
            if (obj instanceof Collection) {
                return ((Collection<?>) obj).isEmpty();
            }
            if (obj instanceof Map) {
                return ((Map<?, ?>) obj).isEmpty();
            }
            if (obj instanceof Object[]) {
                return ((Object[]) obj).length == 0;
            }
            return false;
        }
    }

    public static class Random {
        private static final java.util.Random RANDOM = new java.util.Random();

        /**
         * A number from min to max, both included.
         */
        public static long getRandom(long min, long max) {
            return min + (long) (RANDOM.nextDouble() * (max - min + 1));
        }

        public static String getRandomLowerCaseLetters(int length) {
            StringBuilder builder = new StringBuilder(length);
            for (int i = 0; i < length; i++) {
                builder.append((char) ('a' + RANDOM.nextInt(26)));
            }
            return builder.toString();
        }
    }

    public static class File {
        /**
         * Deletes the file, or the folder with all it holds.
         */
        public static boolean deleteFile(String path) {
            java.io.File file = new java.io.File(path);
            java.io.File[] children = file.listFiles();
            if (children != null) {
                for (java.io.File child : children) {
                    deleteFile(child.getPath());
                }
            }
            return file.delete();
        }
    }
}
