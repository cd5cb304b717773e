/*
 * A transfer record: header fields, plus child_data lines that TransferDetailEditAdapter binds and
 * edits in place. Its status and type are int codes, so the response must send numbers for them.
 */
package com.bradelor.statistics.bean;

import java.io.Serializable;
import java.util.List;

public class TransferDetailBean implements Serializable {

    /**
     * create_at : 2019-08-22 16:02
     * money : 100.00
     * add_name : 联想业务经理
     * check_name :
     * id : 1
     * type : 2
     * code_name : 调整记录
     * check_at : 0000-00-00 00:00
     * out_name :
     * status : 1
     * code_no : 2081081612426813
     * child_data : [{"subject_money":"1778.00","to_code":"FHEA96FB6KCX","note":"测试经手人的转入和转出,测试经手人的转入和转出,测试经手人的转入和转出,测试经手人的转入和转出,测试经手人的转入和转出,测试经手人的转入和转出,测试经手人的转入和转出","id":"1","to_money":"122.00","subject_id":"3","money":"100.00","from_name":"","subject_code":"FHEA96FB6KCX","subject_name":"","type":"2"}]
     * date : 2019年08月
     * out_at : 0000-00-00 00:00
     */

    public String create_at;
    public String money;
    public String add_name;
    public String check_name;
    public String id;
    public int type;
    public String code_name;
    /**
     * In the sample, an empty check_name comes with check_at "0000-00-00 00:00", so this text is
     * not always a real date.
     */
    public String check_at;
    public String out_name;
    public int status;
    public String code_no;
    public String date;
    public String out_at;
    /**
     * The adapter treats this list as a pair: it copies an amount edited in one line into the
     * other.
     */
    public List<ChildDataBean> child_data;

    /**
     * One account line of the transfer. The adapter writes edited text straight into money and
     * note.
     */
    public static class ChildDataBean implements Serializable {
        /**
         * subject_money : 1778.00
         * to_code : FHEA96FB6KCX
         * note : 测试经手人的转入和转出,测试经手人的转入和转出,测试经手人的转入和转出,测试经手人的转入和转出,测试经手人的转入和转出,测试经手人的转入和转出,测试经手人的转入和转出
         * id : 1
         * to_money : 122.00
         * subject_id : 3
         * money : 100.00
         * from_name :
         * subject_code : FHEA96FB6KCX
         * subject_name :
         * type : 2
         */

        public String subject_money;
        public String note;
        public String id;
        public String subject_id;
        public String money;
        public String subject_code;
        public String subject_name;
        /**
         * The adapter's getStatus reads this: 1 gives the outgoing labels, 2 the incoming ones.
         */
        public int type;
        /**
         * Not part of the response; it defaults to true, so amount edits are saved and mirrored.
         * Setting it false makes the adapter ignore changes to this line's amount field.
         */
        public boolean isChange = true;

    }
}
