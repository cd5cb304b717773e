package com.bradelor.visitlog.record;

/**
 * Gets the recorded length in seconds, counted in 0.1 steps by AudioRecorderDialog, and the
 * recorded file's path.
 */
public interface AudioFinishRecorderListener {

    /**
     * 录音停止后的回调
     *
     * @param seconds  秒数
     * @param filePath 文件路径
     */
    void onFinish(float seconds, String filePath);
}
