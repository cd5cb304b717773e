/*
 * Declares one callback that passes a photo string, its type, ids, client and a start and end
 * Date.
 */
package com.bradelor.shop;

import java.util.Date;

public interface IScreenPhotoCallBcak {
    void screenCallBack(String photo, String type, String ddJd, String client, Date startTime, Date endTime,String type_id,String user_id);
}
