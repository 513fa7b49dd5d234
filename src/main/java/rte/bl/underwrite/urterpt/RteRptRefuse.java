/*
 * Lists refused temporary policies cancelled on a given date whose branch belongs to the requested
 * region. generateReport selects refuse rows by cancel date and keeps those with flag 1 and a
 * non-blank tempPolicyNo. It then checks each row's branch against the port book's regionCode and
 * inserts branch, temporary policy number, insured name and temporary receipt number into a keyed
 * in-memory list, which it returns.
 */
package rte.bl.underwrite.urterpt;

import layout.bean.cunderwrite.PortbookRecord;

import manit.Layout;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectRefuseCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.rpttemp.TmpRptRefuse;

public class RteRptRefuse extends MrteUsr {
    
    String regionCode;
    String policyType;
    String yyyymm;
    String dd;

    public boolean paramOK(Object obj) {
        return CheckParam.checkStringArray(obj, 3);
    }
    
    @Override
    public Object result(Object obj) throws Exception {
        // The parameters are a region and two dates; the refuse selection uses the first date.
        String[] s = (String[]) obj;
        return generateReport(s[0], s[1], s[2]);
    }

    private XTempList generateReport(String region, String date1, String date2) throws Exception {
        System.out.println("- RteRptRefuse "+region+date1+" "+date2);
        regionCode = region;
        policyType = policyType;
        
        XTempList ftmp = getTempFile();
        
        CunderwriteCenter cUwCenter = new CunderwriteCenter();
        
        SelectRefuseCunderwrite tmpRefuse= new SelectRefuseCunderwrite();
        XTempList transDs = tmpRefuse.selectByCancelDate(date1);
        
        for (boolean pass = transDs.first(); pass; pass = transDs.next()) {
          // Rows whose flag is not exactly "1", or whose tempPolicyNo is blank after trimming, are
          // skipped.
          if(transDs.get("flag").compareTo("1") != 0 || transDs.get("tempPolicyNo").trim().length() == 0) {
            continue;
          }
          
          // The port book row for the refuse row's branch supplies its region; rows whose branch
          // has no port book row are skipped.
          Record portRec = PortbookRecord.getRecord(cUwCenter.getPortbookByBranch(user, transDs.get("branchCode")));
          
          System.out.println("portRec " + portRec + " " + transDs.get("cancelDate") + " " + transDs.get("tempPolicyNo") );
          if( (portRec != null) && (portRec.get("regionCode").compareTo(region) == 0) ) {
              System.out.println("found refuse" + transDs.get("branchCode") + " " + transDs.get("tempPolicyNo") + " " + transDs.get("preName") + transDs.get("firstName") + " " + transDs.get("lastName")+ " " + transDs.get("tempRpNo") );
              
              ftmp.initRecord();
              ftmp.set("branch",transDs.get("branchCode"));
              ftmp.set("tempPolicyNo",transDs.get("tempPolicyNo"));
              // preName is joined to firstName with no space between them, while firstName and
              // lastName are separated by one space.
              ftmp.set("insuredName",transDs.get("preName")+transDs.get("firstName") + " " + transDs.get("lastName"));
              ftmp.set("tempRpNo",transDs.get("tempRpNo"));
              ftmp.insert();
             
          }
        }
        return ftmp;
    }


    /**
     * Numeric fields are widened by their scale plus one for the decimal point; for example,
     * length 5 with scale 2 gives width 8.
     */
    private XTempList getTempFile() {
        Layout layout = (new TmpRptRefuse()).layout();
        String[] fields = layout.fieldName();
        int[] lengths = new int[fields.length];

        for (int i = 0; i < fields.length; i++) {
            String key = fields[i];
            int fieldLength = layout.length(key);

            if (layout.type(key) == 'N') {
                fieldLength += layout.scale(key) + 1; // include the decimal dot
            }
            lengths[i] = fieldLength;
        }

        XTempList ft = new XTempList(fields, lengths);
        ft.addKey(new String[] { "branch","tempPolicyNo" });
        return ft;
    }
}
