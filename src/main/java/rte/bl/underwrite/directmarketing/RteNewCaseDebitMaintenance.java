/*
 * Answers three kinds of search over pay-temp and daily debit records, chosen by an integer type
 * in a two-element request array. Type 0 searches pay-temp beans by channel, reference or
 * receive-date keys. Type 1 looks up a list of channel/reference keys. Type 2 appends matching
 * daily debit rows to an XTempList the caller supplies. result casts the payload and sends it to
 * one search method, and each search makes its own CunderwriteCenter and select helpers and passes
 * the inherited user to the center lookups. Inside searchNCPay and searchDebitDaily a local
 * condition flag lets only the first rule that applies run, so filters never combine across rules.
 */
package rte.bl.underwrite.directmarketing;

import java.util.ArrayList;

import layout.bean.cunderwrite.DmncpaytempBean;
import layout.bean.cunderwrite.DmncpaytempRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmncpaytempCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmnewcasedebitdailyCunderwrite;

import utility.cfile.XTempList;

/**
 * Runs as an MrteUsr request whose param must be {Integer type, payload}; main offers a
 * command-line way to issue types 0 and 1.
 */
public class RteNewCaseDebitMaintenance extends MrteUsr{
    /**
     * With args[0] "0", the next three arguments become one {channel, ref1, ref2} key for type 1.
     * With "1", the next four become channelCode, refNo, receiveStart and receiveEnd for type 0.
     * Any other value issues no request.
     */
    public static void main(String[] args){
        try{
            RteNewCaseDebitMaintenance rte = new RteNewCaseDebitMaintenance();

            // The first argument chooses the request type; the next three (or four for the
            // single-key search) are passed on as its key fields.
            if(args[0].equals("0")){
                ArrayList<String[]> arr = new ArrayList<String[]>();
                arr.add(new String[]{args[1],args[2],args[3]});
                rte.execute(UserInfo.getInstance(),new Object[]{1,arr});
            }
            else if(args[0].equals("1")){
                rte.execute(UserInfo.getInstance(),new Object[]{0,new String[]{args[1],args[2],args[3],args[4]}});
            }

        }        
        catch(Exception e){
            // Any failure, including too few arguments, prints the trace and ends the process with
            // status 1.
            e.printStackTrace();
            System.exit(1);
        }        
    }
    
    /**
     * Accepts the request only when CheckParam.checkObjectArray approves it with size 2, matching
     * the {type, payload} pair that result unpacks.
     */
    public boolean paramOK(Object param){
        return CheckParam.checkObjectArray(param, 2);
    }
    
    @Override
    public Object result(Object param)throws Exception{
        System.out.println("----------------- RteNewCaseDebitMaintenance ---------------"+M.systime());
        Object[] obj = (Object[])param;
        // Unboxing throws NullPointerException when obj[0] is null and ClassCastException when it
        // is not an Integer.
        int type = (Integer)obj[0];
        // A type other than 0, 1 or 2 matches no case, so the caller gets this bare Object back.
        Object res = new Object(); 

        switch(type){
            case 0 : res = searchNCPay((String[])obj[1]);break;
            // The element type is not checked by this cast; a list of something other than String
            // arrays fails only when searchNCPayByReference reads a key.
            case 1 : res = searchNCPayByReference((ArrayList<String[]>)obj[1]);break;
            // Type 2 expects {XTempList target, String[5] keys}; see searchDebitDaily.
            case 2 : res = searchDebitDaily((Object[])obj[1]);break;
        }

        return res;
    }
    
    /**
     * Expects param as {channelCode, refNo, receiveStart, receiveEnd}. A channel plus refNo gives
     * at most one bean. A channel alone, with both dates passing M.itis with '0', gives every row
     * for that channel. Dates that both fail that test give the receive range, narrowed to the
     * channel when one is given. Other mixes, such as only one date passing the test, or a blank
     * channel with both passing, return an empty list.
     */
    ArrayList<DmncpaytempBean> searchNCPay(String[] param)throws Exception{
        System.out.println("----- searchNCPay : "+param[0]+", "+param[1]+", "+param[2]+", "+param[3]);
        String channelCode = param[0];
        String refNo = param[1];
        String receiveStart = param[2];
        String receiveEnd = param[3];
        ArrayList<DmncpaytempBean> arr = new ArrayList<DmncpaytempBean>();
        CunderwriteCenter cunCenter = new CunderwriteCenter();
        SelectDmncpaytempCunderwrite selNcp = new SelectDmncpaytempCunderwrite();
        // Set by whichever rule runs, so the later rules are skipped.
        boolean condition = false;
        
        if(channelCode.trim().length() != 0){
            //   1  ค้นหาจาก  channelCode + refNo
            if( ( !condition && refNo.trim().length() != 0 ) ){
                System.out.println("==searchNCPay===== condition 1");
                condition = true;
                // refNo is split after its eighth character into the two reference parts, e.g.
                // "1234567890" gives "12345678" and "90". A refNo shorter than eight characters
                // makes substring throw.
                DmncpaytempBean ncpBean = cunCenter.getDmncpaytempByReferenceNo2(user,channelCode,refNo.substring(0,8),refNo.substring(8));
                // A missing record leaves the list empty rather than adding null.
                if(ncpBean != null)
                    arr.add(ncpBean);
            }
            //   2  ค้นหาจาก  ChannelCode
            else if( ( !condition && M.itis(receiveStart,'0') && M.itis(receiveEnd,'0') ) ){
                System.out.println("==searchNCPay===== condition 2");
                condition = true;
                XTempList tmpNcp = selNcp.selectByChannelCode(channelCode);
                System.out.println("--- tmpNcp size = "+tmpNcp.recordSize());
                for(boolean x = tmpNcp.first();x;x = tmpNcp.next()){
                    // Each row is read through a DmncpaytempRecord made from a new bean, then
                    // turned back into a DmncpaytempBean for the result.
                    Record rd = tmpNcp.getRecord(DmncpaytempRecord.getRecord(DmncpaytempBean.newInstance()));
                    arr.add(DmncpaytempRecord.getDmncpaytempBean(rd));
                }
            }
        }

        //   3  ค้นหาจาก receiveDate
        if( (!condition && !M.itis(receiveStart,'0') && !M.itis(receiveEnd,'0')) ){
            System.out.println("==searchNCPay===== condition 3");
            condition = true;
            // Runs only when no earlier rule ran and both dates fail M.itis with '0'. The whole
            // date range is fetched first, and the channel, if given, narrows the rows in memory.
            XTempList tmpNcp = selNcp.selectBetweenReceiveDate(receiveStart,receiveEnd);
            System.out.println("--- tmpNcp size = "+tmpNcp.recordSize());
            for(boolean x = tmpNcp.first();x;x = tmpNcp.next()){
                // A blank channelCode keeps every row; otherwise the row's channelCode must equal
                // the untrimmed argument exactly.
                if(channelCode.trim().length() == 0 || channelCode.equals(tmpNcp.get("channelCode"))){
                    Record rd = tmpNcp.getRecord(DmncpaytempRecord.getRecord(DmncpaytempBean.newInstance()));
                    arr.add(DmncpaytempRecord.getDmncpaytempBean(rd));
                }
            }
        }
        
        System.out.println("-- return size = "+arr.size());
        return arr;
    }

    /**
     * Looks up one bean per {channelCode, ref1, ref2} key, in list order. Keys with no match are
     * skipped, so the result can be shorter than arrKey and does not show which keys missed.
     */
    ArrayList<DmncpaytempBean> searchNCPayByReference(ArrayList<String[]> arrKey)throws Exception{
        System.out.println("----- searchNCPayByReference : "+arrKey.size());
        CunderwriteCenter cunCenter = new CunderwriteCenter();
        ArrayList<DmncpaytempBean> arr = new ArrayList<DmncpaytempBean>();

        for(String[] key : arrKey){
            // A blank reference part becomes eight zeros before the lookup, and this is written
            // into the caller's key array. For example, {"A01", " ", "12345678"} is searched as
            // ("A01", "00000000", "12345678").
            if(key[1].trim().length() == 0)
                key[1] = "00000000";    //  ref1
            if(key[2].trim().length() == 0)
                key[2] = "00000000";    //  ref2
            DmncpaytempBean ncpBean = cunCenter.getDmncpaytempByReferenceNo2(user,key[0],key[1],key[2]);
            // Logging only; the names are read just when the bean is non-null.
            System.out.println("----- ncpBean = "+((ncpBean == null)?"null":ncpBean.getFirstName()+" "+ncpBean.getLastName()));
            if(ncpBean != null)
                arr.add(ncpBean);
        }
        System.out.println("-- return size = "+arr.size());
        return arr;
    }
    
    /**
     * param[0] is the caller's XTempList, which matching rows are appended to and returned;
     * param[1] holds channelCode, bankCode, refNo, receiveStart and receiveEnd. Only the first
     * rule that applies runs: channel plus refNo; channel alone with both dates passing M.itis
     * with '0' and a blank bank; bank with both dates passing that test, filtered by channel; or
     * both dates failing it, filtered by channel and bank.
     */
    XTempList searchDebitDaily(Object[] param)throws Exception{
        XTempList tmp = (XTempList)(param[0]);
        String[] key = (String[])(param[1]);
        String channelCode = key[0];
        String bankCode = key[1];
        String refNo = key[2];
        String receiveStart = key[3];
        String receiveEnd = key[4];
        CunderwriteCenter cunCenter = new CunderwriteCenter();
        SelectDmnewcasedebitdailyCunderwrite selDaily = new SelectDmnewcasedebitdailyCunderwrite();
        boolean condition = false;

        if(channelCode.trim().length() != 0){
            //   1  ค้นหาจาก  channelCode + refNo
            if( ( !condition && refNo.trim().length() != 0 )){
                System.out.println("==searchDebitDaily===== condition 1");
                condition = true;
                // refNo is split after eight characters as in searchNCPay, so it must be at least
                // that long.
                Record daily = cunCenter.getDmnewcasedebitdailyRecordByReferenceNo2(user,channelCode,refNo.substring(0,8),refNo.substring(8));
                if(daily != null){
                    // The name lookup uses the daily record's own channelCode with the split
                    // refNo; when no pay-temp record exists, the name column is left empty.
                    Record ncpay = cunCenter.getDmncpaytempRecordByReferenceNo2(user,daily.get("channelCode"),refNo.substring(0,8),refNo.substring(8));
                    String name = (ncpay == null)?"":ncpay.get("firstName")+" "+ncpay.get("lastName");
                    // initRecord starts a row before the sets, and insert adds it, giving one
                    // output row per match.
                    tmp.initRecord();
                    tmp.set("channelCode",daily.get("channelCode"));
                    tmp.set("referenceNo1",daily.get("referenceNo1"));
                    tmp.set("referenceNo2",daily.get("referenceNo2"));
                    tmp.set("name",name);
                    tmp.set("bankCode",daily.get("bankCode"));
                    tmp.set("accountName",daily.get("accountName"));
                    tmp.set("accountNo",daily.get("accountNo"));
                    tmp.set("payDate",daily.get("payDate"));
                    // The daily record's balance is what fills the premium column.
                    tmp.set("premium",daily.get("balance"));
                    tmp.set("receiveDate",daily.get("receiveDate"));
                    tmp.set("approveDate",daily.get("approveDate"));
                    tmp.set("status",daily.get("status"));
                    tmp.set("remark",daily.get("remark"));
                    tmp.insert();
                }
            }
            //   2  ค้นหาจาก  ChannelCode
            else if( ( !condition && M.itis(receiveStart,'0') && M.itis(receiveEnd,'0') && bankCode.trim().length() == 0 ) ){
                System.out.println("===searchDebitDaily==== condition 2");
                condition = true;
                // Reached only with a blank refNo; a non-blank bankCode skips this rule, so the
                // bank rule below runs with the channel as its filter.
                XTempList tmpDaily = selDaily.selectByChannelCode(channelCode);
                for(boolean x = tmpDaily.first();x;x = tmpDaily.next()){
                    // Each row's name comes from a separate pay-temp lookup on that row's own
                    // channel and reference parts, so one extra lookup runs per daily row.
                    Record ncpay = cunCenter.getDmncpaytempRecordByReferenceNo2(user,tmpDaily.get("channelCode"),tmpDaily.get("referenceNo1"),tmpDaily.get("referenceNo2"));
                    String name = (ncpay == null)?"":ncpay.get("firstName")+" "+ncpay.get("lastName");
                    tmp.initRecord();
                    tmp.set("channelCode",tmpDaily.get("channelCode"));
                    tmp.set("referenceNo1",tmpDaily.get("referenceNo1"));
                    tmp.set("referenceNo2",tmpDaily.get("referenceNo2"));
                    tmp.set("name",name);
                    tmp.set("bankCode",tmpDaily.get("bankCode"));
                    tmp.set("accountName",tmpDaily.get("accountName"));
                    tmp.set("accountNo",tmpDaily.get("accountNo"));
                    tmp.set("payDate",tmpDaily.get("payDate"));
                    tmp.set("premium",tmpDaily.get("balance"));
                    tmp.set("receiveDate",tmpDaily.get("receiveDate"));
                    tmp.set("approveDate",tmpDaily.get("approveDate"));
                    tmp.set("status",tmpDaily.get("status"));
                    tmp.set("remark",tmpDaily.get("remark"));
                    tmp.insert();
                }
            }
        }
        //   3  ค้นหาจาก bankCode
        if( (!condition && bankCode.trim().length() != 0 && M.itis(receiveStart,'0') && M.itis(receiveEnd,'0')) ){
            System.out.println("==searchDebitDaily===== condition 3");
            condition = true;
            XTempList tmpDaily = selDaily.selectByBankCode(bankCode);
            for(boolean x = tmpDaily.first();x;x = tmpDaily.next()){
                // Bank rows are narrowed in memory to the requested channel; a blank channel keeps
                // them all.
                if(channelCode.trim().length() == 0 || channelCode.equals(tmpDaily.get("channelCode"))){
                    Record ncpay = cunCenter.getDmncpaytempRecordByReferenceNo2(user,tmpDaily.get("channelCode"),tmpDaily.get("referenceNo1"),tmpDaily.get("referenceNo2"));
                    String name = (ncpay == null)?"":ncpay.get("firstName")+" "+ncpay.get("lastName");
                    tmp.initRecord();
                    tmp.set("channelCode",tmpDaily.get("channelCode"));
                    tmp.set("referenceNo1",tmpDaily.get("referenceNo1"));
                    tmp.set("referenceNo2",tmpDaily.get("referenceNo2"));
                    tmp.set("name",name);
                    tmp.set("bankCode",tmpDaily.get("bankCode"));
                    tmp.set("accountName",tmpDaily.get("accountName"));
                    tmp.set("accountNo",tmpDaily.get("accountNo"));
                    tmp.set("payDate",tmpDaily.get("payDate"));
                    tmp.set("premium",tmpDaily.get("balance"));
                    tmp.set("receiveDate",tmpDaily.get("receiveDate"));
                    tmp.set("approveDate",tmpDaily.get("approveDate"));
                    tmp.set("status",tmpDaily.get("status"));
                    tmp.set("remark",tmpDaily.get("remark"));
                    tmp.insert();
                }
            }
        }
        //   4  ค้นหาจาก receiveDate
        if( (!condition && !M.itis(receiveStart,'0') && !M.itis(receiveEnd,'0')) ){
            System.out.println("==searchDebitDaily===== condition 4");
            condition = true;
            // Date-range rows are filtered in memory by channel and by bank, each test skipped
            // when its key is blank; refNo plays no part here.
            XTempList tmpDaily = selDaily.selectBetweenReceiveDate(receiveStart, receiveEnd);
            for(boolean x = tmpDaily.first();x;x = tmpDaily.next()){
                if((channelCode.trim().length() == 0 || channelCode.equals(tmpDaily.get("channelCode"))) &&
                        (bankCode.trim().length() == 0 || bankCode.equals(tmpDaily.get("bankCode")))){
                    Record ncpay = cunCenter.getDmncpaytempRecordByReferenceNo2(user,tmpDaily.get("channelCode"),tmpDaily.get("referenceNo1"),tmpDaily.get("referenceNo2"));
                    String name = (ncpay == null)?"":ncpay.get("firstName")+" "+ncpay.get("lastName");
                    tmp.initRecord();
                    tmp.set("channelCode",tmpDaily.get("channelCode"));
                    tmp.set("referenceNo1",tmpDaily.get("referenceNo1"));
                    tmp.set("referenceNo2",tmpDaily.get("referenceNo2"));
                    tmp.set("name",name);
                    tmp.set("bankCode",tmpDaily.get("bankCode"));
                    tmp.set("accountName",tmpDaily.get("accountName"));
                    tmp.set("accountNo",tmpDaily.get("accountNo"));
                    tmp.set("payDate",tmpDaily.get("payDate"));
                    tmp.set("premium",tmpDaily.get("balance"));
                    tmp.set("receiveDate",tmpDaily.get("receiveDate"));
                    tmp.set("approveDate",tmpDaily.get("approveDate"));
                    tmp.set("status",tmpDaily.get("status"));
                    tmp.set("remark",tmpDaily.get("remark"));
                    tmp.insert();
                }
            }
        }
        // Returns the same XTempList that was passed in, whether or not any rule added rows.
        return tmp;
    }
}
