/*
 * Lists bank debit payments for one day or one month. Each debit row is joined with its new-case
 * payment record, its application record where one is found, and a refund marker. result turns the
 * String[] parameter into a date range, reads debits through SelectDmnewcasedebitCunderwrite, and
 * builds one 16-element String[] for each debit that has a payment record. getRefundStatus reads
 * cunCenter, which is created only by result.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmnewcasedebitCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchDebitDaily extends MrteUsr
{
    CunderwriteCenter cunCenter ;
    
    public boolean paramOK(Object o) 
    {
        System.out.println("CHK ParamOK") ;
        // Expects a mode at index 0 and a date at index 1.
        return CheckParam.checkObjectArray(o, 2) ;
    }

    /**
     * With mode "2" and "256010", result searches from "25601001" to DateInfo.lastDayOfMonth of
     * that date.
     */
    public static void main(String[] args) 
    {
        SearchDebitDaily rte = new SearchDebitDaily() ;
        
        Result res = rte.execute(UserInfo.getInstance(), new String[] {"2","256010"}) ;
        System.out.println("-- status = "+res.status()) ;
    }
    
    public Object result(Object o) throws Exception 
    {
        cunCenter = new CunderwriteCenter() ;
        SelectDmnewcasedebitCunderwrite selDeb = new SelectDmnewcasedebitCunderwrite() ;
        String[] arr = (String[])o ;
        String startDate = arr[1] ;
        String endDate = arr[1] ;
        // Mode '2' treats arr[1] as a year and month and spans the whole month; any other mode
        // uses arr[1] as both bounds, a single day.
        if (arr[0].charAt(0) == '2')
        {
            startDate += "01" ;
            endDate = DateInfo.lastDayOfMonth(startDate) ;
        }
        System.out.println("----- STEP 1 : param = "+arr[0]+" "+startDate+" "+endDate) ;
        // startDate = YYYYMMDD
        // endDate = YYYYMMDD 
        Vector vdata = new Vector();
        XTempList xtDeb = selDeb.selectBetweenPayDate(startDate,endDate) ;
        for (boolean d = xtDeb.first(); d; d = xtDeb.next())
        {
            String channelCode = xtDeb.get("channelCode") ;
            String refNo1 = xtDeb.get("referenceNo1") ;
            String refNo2 = xtDeb.get("referenceNo2") ;
            String receiveDate = xtDeb.get("receiveDate") ;
            String status = xtDeb.get("payStatus").trim() ;
            // If any refund main record exists for channelCode+refNo1+refNo2, the appended status
            // becomes "R". Otherwise nothing is appended, so "A" becomes "AR" or stays "A".
            String rStatus = getRefundStatus(channelCode+refNo1+refNo2,"") ;
            
            Record nw = cunCenter.getDmnewcasepaymentRecordByChannelCode(user, channelCode, refNo1, refNo2) ;
            // Debit rows without a new-case payment record are left out.
            if (nw != null)
            {
                boolean flag = false ;
                String appRefNo = nw.get("appRefNo").trim() ;
                // Tries the files for the months before, of and after receiveDate, in that order,
                // and the first holding appRefNo wins. Characters 2 to 5 of the nextMonth result
                // form the file suffix.
                for (int i = -1; i < 2; i++)
                {
                    String yymm = DateInfo.nextMonth(receiveDate,i) ;
                    yymm = yymm.substring(2,6) ;
                    boolean chkFile = DBFactory.isExist("dmapplication"+yymm,"cunderwrite") ;
                    if (chkFile)
                    {
                        Record app = cunCenter.getDmapplicationYYMMRecordByAppRefNo(user, yymm, appRefNo) ;
                        if (app != null)
                        {
                            flag = true ;
                            String name = DMUtility.preNameFormat(app.get("preName").trim())+
                            app.get("firstName").trim()+" "+app.get("lastName").trim() ;
                            // Element 0 stays empty and element 14 joins payStatus with the refund
                            // marker.
                            String[] data = new String[] {"",xtDeb.get("channelCode"),xtDeb.get("bankCode"),
                                    refNo1,refNo2,app.get("applicationNo"),app.get("effectiveDate"),app.get("policyNo"),
                                    name,xtDeb.get("amountSend"),xtDeb.get("amountReceive"),
                                    nw.get("status"),nw.get("statusDetail"),xtDeb.get("accountNo"),status+rStatus,
                                    xtDeb.get("payDate")
                            } ;
                            vdata.add(data) ;
                            break ;
                        }
                    }
                }
                // Without an application record the row is built from the payment record, with
                // empty applicationNo and policyNo, "00000000" as effective date, and no formatted
                // prefix on the name.
                if (!flag)
                {
                    String name = nw.get("firstName").trim()+" "+nw.get("lastName").trim() ;
                    String[] data = new String[] {"",xtDeb.get("channelCode"),xtDeb.get("bankCode"),
                            refNo1,refNo2,"","00000000","",
                            name,xtDeb.get("amountSend"),xtDeb.get("amountReceive"),
                            nw.get("status"),nw.get("statusDetail"),xtDeb.get("accountNo"),status+rStatus,
                            xtDeb.get("payDate")
                    } ;
                    vdata.add(data) ;
                }
            }
        }
        System.out.println("vdata size : "+vdata.size()) ;
        return vdata ;
    }
    /**
     * Depends on cunCenter, so it works only after result has created it.
     */
    public String getRefundStatus(String refNo, String status) throws Exception 
    {
        Record rm = cunCenter.getDmrefundmainRecordByReferenceNo(user, refNo) ;
        if (rm != null)
        {
            return "R" ;
        }
        return status ;
    }
}
