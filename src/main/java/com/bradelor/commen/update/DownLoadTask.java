/*
 * Identifies a download by its URL alone: equals and hashCode look only at url, and two null URLs
 * count as equal. So the HashSet in DownLoadService holds at most one task per URL.
 */
package com.bradelor.commen.update;

public class DownLoadTask {
    public String url;

    public DownLoadTask(String url) {
        this.url = url;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((url == null) ? 0 : url.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        DownLoadTask other = (DownLoadTask) obj;
        if (url == null) {
            if (other.url != null)
                return false;
        } else if (!url.equals(other.url))
            return false;
        return true;
    }
}
