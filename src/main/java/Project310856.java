/*
 * Lists the applications of two agents across seven monthly underwriting file sets, printing one
 * colon-separated line for each. Each line has the application data and the policy's current
 * status from ordmast, plus the text of the latest job process and the formatted insured address.
 * It ends with the payer's name, taken from the person or organization file depending on payer
 * type.
 */
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.prename.Prename;
import utility.underwrite.UnderwrtMsg;

class Project310856 {
    public static void main(String[] args){
        // Process numbers from the job file are turned into text through this message object.
        UnderwrtMsg unw = new UnderwrtMsg("utility.underwrite.ProcessText", "utility.underwrite.ProcessID");
        String[] yymm = {"5605", "5606", "5607", "5608", "5609", "5610", "5611"};
        for(int i=0;i<yymm.length;i++){
            Mrecord appm = Masic.opens("appln" + yymm[i] + "@cunderwrite"),
                    jobm = Masic.opens("job" + yymm[i] + "@cunderwrite"),
                    adrm = Masic.opens("adr" + yymm[i] + "@cunderwrite"),
                    payerm = Masic.opens("payer" + yymm[i] + "@cunderwrite"),
                    personm = Masic.opens("person" + yymm[i] + "@cunderwrite"),
                    organizem = Masic.opens("organize" + yymm[i] + "@cunderwrite"),
                    ordm = Masic.opens("ordmast@mstpolicy");
            Masic.opens("indmast@mstpolicy");
            boolean appp = appm.first();
            while(appp){
                // only applications of these two agents
                if(appm.get("agent").compareTo("90238651") == 0 ||
                        appm.get("agent").compareTo("90298859") == 0){
                    // The status stays empty when the policy is not found in ordmast.
                    String status = "";
                    if(ordm.equal(appm.get("policyNo")))
                        status = ordm.get("policyStatus1");
                    String appInfo = appm.get("applicationNo") + ":" +
                        appm.get("policyNo") + ":" +
                        Prename.getAbb(appm.get("preName")).trim() + appm.get("firstName") +
                        " " + appm.get("lastName") + ":" + appm.get("status") +
                        ":" + appm.get("class") + ":" + appm.get("insureAge") +
                        ":" + status;
                    // the last job record of the application holds its current process
                    String processNo = "00";
                    // If the application has no job rows, processNo stays "00" and that ID's text
                    // is printed.
                    boolean jobp = jobm.great(appm.get("applicationNo"));
                    while(jobp && jobm.get("applicationNo").compareTo(appm.get("applicationNo")) == 0){
                        processNo = jobm.get("processNo");
                        jobp = jobm.next();
                    }
                    String address = "";
                    // The address record is keyed by application number plus "I1"; without it the
                    // address field is empty.
                    if(adrm.equal(appm.get("applicationNo") + "I1"))
                        address = AddressFnc.formatAddress(adrm.get("address"), adrm.get("tumbon"));
                    String payer = "";
                    // The first payer is keyed with suffix "1"; type P reads the person file, and
                    // any other type reads the organization file, both under the suffix "P1".
                    if(payerm.equal(appm.get("applicationNo") + "1")){
                        if(payerm.get("payerType").charAt(0) == 'P'){
                            if(personm.equal(appm.get("applicationNo") + "P1"))
                                payer = personm.get("firstName") + " " +
                                        personm.get("lastName");
                        }else if(organizem.equal(appm.get("applicationNo") + "P1"))
                            payer = organizem.get("organizationName");
                    }
                    // Each line starts with the month suffix, so applications from different
                    // months can be told apart.
                    System.out.println(yymm[i] + ":" + appInfo + ":" +
                        unw.getTextByID(processNo) + ":" + address + ":" + payer);
                }
                appp = appm.next();
            }
        }
    }
}
