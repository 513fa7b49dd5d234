/*
 * Fills a report temp with one row per matching dmmaster entry, holding the reference number split
 * into yymm and appNo, the policy number, the names, an effective date and the channel. makeReport
 * builds the temp keyed on yymm and appNo, then opens dmmaster along with the ordmast and indmast
 * policy masters. It picks rows either by effective-date range and policy type or by a single
 * policy number, and hands each match to insertTemp. insertTemp writes into the shared tmp field,
 * so makeReport must have built it first. The report status is then set to 2 when nothing was
 * inserted, or to 1 after RteRpt.recToTemp.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteNewCaseEditDetailPolicy implements UnwRpt{

    /**
     * Made anew on each makeReport call and written by insertTemp.
     */
    TempMasicFile tmp;
    
     /**
      * args are appserv, filename and type. A type starting with "1" is followed by the start and
      * end effective dates and a policy type; any other type is followed by one policy number.
      */
     @Override
    public void makeReport(String[] args)throws Exception{
        System.out.println("------------------ RteNewCaseEditDetailPolicy -------------------");
        //     yymm[4] | appNo[6] | policyNo[8] | preName[30] | firstName[30] | lastName[30] | effDate[8] | channelCode[3]
        String[] field = {"yymm","appNo","policyNo","preName","firstName","lastName","effDate","channelCode"};
        // Each width pairs by position with the field name above it.
        int[] len = {4,6,8,30,30,30,8,3};
        tmp = new TempMasicFile("dmapp",field,len);
        tmp.keyField(false, false, new String[]{"yymm","appNo"});
        tmp.buildTemp();
        System.out.println("===>> build Temp");


        System.out.println("===>> parameter length : "+args.length);
        String appserv = args[0];
        String filename = args[1];
        String type = args[2];
        System.out.println("===>> type      : "+type);
        Mrecord dmmst = CFile.opens("dmmaster@cunderwrite");
        Mrecord ord = CFile.opens("ordmast@mstpolicy");
        Mrecord ind = CFile.opens("indmast@mstpolicy");
        if(type.startsWith("1")){   // effectiveDate
            dmmst.start(7);   // key on approveDate
            String startEff = args[3];
            String endEff = args[4];
            String policyType = args[5];
            // DateInfo.nextMonth with -1 and 1 widens the approve-date window on each side of the
            // effective range. dmmaster is walked in approveDate order, while the real filter is
            // on the policy masters' effective date.
            String startApprove = DateInfo.nextMonth(startEff, -1);
            String endApprove = DateInfo.nextMonth(endEff, 1);
            // A positive M.cmps result means endApprove lies after today's date, so the window is
            // capped there.
            if(M.cmps(endApprove, DateInfo.sysDate()) > 0)
                endApprove = DateInfo.sysDate();
            System.out.println("===>> before 1 mouth startApprove  : "+startApprove);
            System.out.println("===>> after  1 day   endApprove    : "+endApprove);
            // Starting from equalGreat(startApprove), the loop ends at the first row whose
            // approveDate falls outside [startApprove, endApprove].
            for(boolean x = dmmst.equalGreat(startApprove);x && (M.cmps(dmmst.get("approveDate"),startApprove) >= 0) && (M.cmps(dmmst.get("approveDate"),endApprove) <= 0);x = dmmst.next()){
                System.out.println(dmmst.get("policyNo")+" ---> approve : "+dmmst.get("approveDate")+"  eff : "+dmmst.get("effectiveDate"));
                // Policy types "2", "4" and "3" each need a number prefix ("90", "91", "92") and a
                // match in one master. Any other type checks ordmast and then indmast with no
                // prefix test, and can insert from both.
                if(policyType.startsWith("2")){
                    System.out.println("=====>>> statement ==>> 1 : ORD");
                    // The effective test is inclusive at both ends: startEff <= effectiveDate <=
                    // endEff, as compared by M.cmps.
                    if(dmmst.get("policyNo").startsWith("90") && ord.equal(dmmst.get("policyNo")) && (M.cmps(startEff, ord.get("effectiveDate")) <= 0) && (M.cmps(endEff, ord.get("effectiveDate")) >= 0) ){
                        System.out.println("--> policyNo : "+dmmst.get("policyNo")+" "+dmmst.get("effectiveDate")+"  -------> bingbo!!");
                        // The policy master's effectiveDate, not dmmaster's, is what goes into
                        // effDate.
                        insertTemp(dmmst.copy(),ord.get("effectiveDate"));
                    }
                }
                else if(policyType.startsWith("4")){
                    System.out.println("=====>>> statement ==>> 2 : PA");
                    if(dmmst.get("policyNo").startsWith("91") && ord.equal(dmmst.get("policyNo")) && (M.cmps(startEff, ord.get("effectiveDate")) <= 0) && (M.cmps(endEff, ord.get("effectiveDate")) >= 0) ){
                        System.out.println("--> policyNo : "+dmmst.get("policyNo")+" "+dmmst.get("effectiveDate")+"  -------> bingbo!!");
                        insertTemp(dmmst.copy(),ord.get("effectiveDate"));
                    }
                }
                else if(policyType.startsWith("3")){
                    System.out.println("=====>>> statement ==>> 3 : IND");
                    // Like the others, this type tests the master file's effectiveDate against the
                    // effective range.
                    if(dmmst.get("policyNo").startsWith("92") && ind.equal(dmmst.get("policyNo")) && (M.cmps(startEff, ind.get("effectiveDate")) <= 0) && (M.cmps(endEff, ind.get("effectiveDate")) >= 0) ){
                        System.out.println("--> policyNo : "+dmmst.get("policyNo")+" "+dmmst.get("effectiveDate")+"  -------> bingbo!!");
                        insertTemp(dmmst.copy(),ind.get("effectiveDate"));
                    }
                }
                else{
                    System.out.println("=====>>> statement ==>> 4 : ALL");
                    if(ord.equal(dmmst.get("policyNo")) && (M.cmps(startEff, ord.get("effectiveDate")) <= 0) && (M.cmps(endEff, ord.get("effectiveDate")) >= 0) ){
                        System.out.println("--> policyNo : "+dmmst.get("policyNo")+" "+dmmst.get("effectiveDate")+"  -------> bingbo!!");
                        insertTemp(dmmst.copy(),ord.get("effectiveDate"));
                    }
                    if(ind.equal(dmmst.get("policyNo")) && (M.cmps(startEff, ind.get("effectiveDate")) <= 0) && (M.cmps(endEff, ind.get("effectiveDate")) >= 0) ){
                        System.out.println("--> policyNo : "+dmmst.get("policyNo")+" "+dmmst.get("effectiveDate")+"  -------> bingbo!!");
                        insertTemp(dmmst.copy(),ind.get("effectiveDate"));
                    }
                }
            }
        }
        else{
            // Key 0 is searched by policy number. Every dmmaster row with exactly that policyNo is
            // inserted with its own effectiveDate and no date filter.
            dmmst.start(0);
            String policyNo = args[3];
            System.out.println("===>> policyNo  : "+policyNo);
            for(boolean x = dmmst.equalGreat(policyNo);x && (dmmst.get("policyNo").equals(policyNo));x = dmmst.next()){
                System.out.println("--> policyNo : "+dmmst.get("policyNo")+" "+dmmst.get("effectiveDate")+"  -------> bingbo!!");
                insertTemp(dmmst.copy(),dmmst.get("effectiveDate"));
            }
        }

        // An empty temp skips recToTemp and records status 2.
        if(tmp.fileSize() == 0)
            RteRpt.insertReportStatus(appserv, filename, 2);
        else{   // 1
            RteRpt.recToTemp(tmp, filename);
            RteRpt.insertReportStatus(appserv, filename, 1);
        }
    }
     
    /**
     * Splits referenceNo after its fourth character, e.g. "ABCD123456" gives yymm "ABCD" and appNo
     * "123456". A referenceNo shorter than four characters makes substring throw. The insert
     * result is only printed, so a rejected row does not stop the report.
     */
    public void insertTemp(Record rec,String firstEffectiveDate)throws Exception{
        tmp.set("yymm", rec.get("referenceNo").substring(0, 4));
        tmp.set("appNo", rec.get("referenceNo").substring(4));
        tmp.set("policyNo", rec.get("policyNo"));
        tmp.set("preName", rec.get("preName"));
        tmp.set("firstName", rec.get("firstName"));
        tmp.set("lastName", rec.get("lastName"));
        tmp.set("effDate", firstEffectiveDate);
        tmp.set("channelCode", rec.get("channelCode"));
        boolean ins = tmp.insert();
        System.out.println("insert temp : "+rec.get("referenceNo")+" ==>> "+ins);
    }
}
