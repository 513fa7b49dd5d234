/*
 * Collects printable details for every dmmaster policy in a numeric range of policy numbers.
 * result walks the range one number at a time and reads the matching master record from indmast or
 * ordmast. For each policy whose status begins with 'I' and whose application record exists, it
 * adds a seven-string row to the returned Vector. The row holds the print sequence number, one
 * more than the last stored one.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.DMUtility;

public class SearchPrintReportPolicy extends MrteUsr{
    CunderwriteCenter unw;

    public boolean paramOK(Object o){
        return CheckParam.checkObjectArray(o,2);
    }

    public static void main(String args[]) throws Exception{
        SearchPrintReportPolicy ins = new SearchPrintReportPolicy();
        String[] arg = {"92006200","92006217"};
        Object obj = ins.result(arg);
    }

    @Override
    public Object  result(Object o) throws Exception{
        unw= new CunderwriteCenter();
        Vector vFile = new Vector();
        PolicyData policyData = new PolicyData();
        // Both bounds are trimmed and converted to integers, so the range is inclusive. For
        // example, "92006200" to "92006217" checks 18 numbers.
        String[] arr = (String[])o;
        String startPolicy = arr[0].trim();
        String endPolicy = arr[1].trim();
        for(int x = M.ctoi(startPolicy); x <= M.ctoi(endPolicy); x++){
          System.out.println("policyNo : " + x);
          String policyNo = M.itoc(x);

        	XTempList ms =  new SelectDmmasterCunderwrite().selectByPolicyNo(policyNo);
        	// Numbers with no dmmaster row are skipped without any lookup.
        	if (ms.first()) {
                Record pc = null;
                // policies starting with "92" are kept in indmast, the others in ordmast
                if(policyNo.startsWith("92")){
                        pc = policyData.getIndmastRecordByPolicyNo(user, policyNo);

                }else{
                        pc = policyData.getOrdmastRecordByPolicyNo(user, policyNo);

                }
                // Only master records whose policyStatus1 starts with 'I' proceed; a missing
                // master record is skipped.
                if(pc != null && pc.get("policyStatus1").charAt(0) == 'I'){
                	// referenceNo is split into its first four characters and the rest, e.g.
                	// "5604123456" gives "5604" and "123456"; a referenceNo shorter than four
                	// characters would throw.
                	Record app = unw.getDmapplicationYYMMRecordByApplicationNo( user, ms.get("referenceNo").substring(0,4), ms.get("referenceNo").substring(4) );
                	if (app != null) {
	                    // A policy never printed before gets sequence "1"; otherwise the stored
	                    // seq is incremented with M.addnum.
	                    String seq = "1";
		                Record pps = unw.getPolicyprintseqRecordByPolicyNo( user, policyNo );
		                if (pps != null) {
	                    	seq = M.addnum(pps.get("seq"), "1");
	                    }
	                    String nameInsure = DMUtility.getMasterName(policyNo);
	                    String[] arr2 = { ms.get("policyNo"),ms.get("planCode"),ms.get("referenceNo"),
	                                      app.get("rpNo"), nameInsure, ms.get("channelCode"), seq};
                        vFile.add(arr2);
                    }
                }
            }
        }
        return vFile;
    }
}
