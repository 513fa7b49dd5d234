/*
 * Queues a policy for post-underwriting and returns the name of the underwriter it was assigned
 * to. result passes yymm, application number, policy number and employee ID to
 * insertToPostUnderwrite. That method stores the first three in fields, and getPolicyType reads
 * those fields, so they must be set first. getPolicyType derives the policy type and branch from
 * history rows, and getName picks the insured's name. A tmppostunderwrt bean goes to
 * JobDistributor, which picks an underwriter, and a transfer-case job is then logged.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.ArrayList;

import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.HisYYMMBean;
import layout.bean.cunderwrite.HisYYMMRecord;
import layout.bean.cunderwrite.TmppostunderwrtBean;
import layout.bean.cunderwrite.TmppostunderwrtRecord;
import layout.bean.mstperson.NameBean;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.OrdmastBean;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectHisYYMMCunderwrite;
import rte.bl.underwrite.queue.JobDistributor;

import utility.cfile.XTempList;

public class InsertToPostUnderwrite extends MrteUsr {

    /**
     * applicationNo, yymm and policyNo are filled by insertToPostUnderwrite. branch is filled by
     * getPolicyType from the ordmast or indmast record.
     */
    String applicationNo;
    String yymm;
    String policyNo;
    String branch;

    public boolean paramOK(Object o) {
        // Expects four strings in the order yymm, applicationNo, policyNo, employeeID.
        return rte.CheckParam.checkStringArray(o, 4);
    }

    public Object result(Object o) throws Exception {
        String[] param = (String[]) (String[]) o;

        return insertToPostUnderwrite(param[0], param[1], param[2], param[3]);
    }
    CunderwriteCenter cunderwrite = new CunderwriteCenter();
    

    /**
     * Scans every history row for the application and compares the first eight characters of its
     * index with policyNo. If several rows match, the last one decides both type and branch. If
     * none match, the method returns "" and branch is left unchanged.
     */
    String getPolicyType() throws Exception {
        String policyType = "";

        PolicyData pdt = new PolicyData();
        SelectHisYYMMCunderwrite selectHis = new SelectHisYYMMCunderwrite();
        XTempList tempList = selectHis.selectByApplicationNo(yymm, applicationNo);
        boolean firstTemp = tempList.first();
        while (firstTemp) {
            // A fresh record is built for each row, so values from the previous row never carry
            // over.
            Record get1 = get(HisYYMMRecord.getRecord(HisYYMMBean.newInstance()), tempList);
            HisYYMMBean fac = HisYYMMRecord.getHisYYMMBean(get1);

            if (manit.M.cmps(policyNo, fac.getIndex().substring(0, 8)) == 0) {
                policyType = fac.getInfoType();
                // Type N is treated as O, so it takes the ordmast branch lookup. Every other type
                // reads indmast.
                if (policyType.charAt(0) == 'N') {
                    policyType = "O";
                }
                if (policyType.charAt(0) == 'O') {
                    OrdmastBean ordmastBean = pdt.getOrdmastByPolicyNo(super.user, policyNo);
                    if (ordmastBean != null) {
                        branch = ordmastBean.getBranch();
                    }
                } else {
                    IndmastBean indmastBean = pdt.getIndmastByPolicyNo(super.user, policyNo);
                    if (indmastBean != null) {
                        branch = indmastBean.getBranch();
                    }
                }
            }
            firstTemp = tempList.next();
        }

        return policyType;
    }

    /**
     * The first character of postType is matched against custCode, and payerCode at the same index
     * picks the master record. For example, G and L both read the O master. The method returns
     * abbreviated prename, first name and last name, or an empty array when no code matches or a
     * record is missing.
     */
    String[] getName(String postType, String policyNo) throws Exception {
        String[] custCode = new String[]{"I", "O", "W", "G", "L"};
        String[] payerCode = new String[]{"I", "O", "W", "O", "O"};
        String[] name = new String[0];
        PolicyData pdt = new PolicyData();
        for (int i = 0; i < custCode.length; i++) {
            if (custCode[i].charAt(0) == postType.charAt(0)) {
                Record mstRecord = pdt.getMstRecord(super.user, policyNo, payerCode[i]);
                if (mstRecord != null) {
                    NameBean nameByNameID = pdt.getNameByNameID(super.user, (String) mstRecord.get("nameID"));
                    if (nameByNameID != null) {
                        return new String[]{utility.prename.Prename.getAbb(nameByNameID.getPreName()), nameByNameID.getFirstName(), nameByNameID.getLastName()};
                    }

                }
            }
        }
        return name;
    }

    String insertToPostUnderwrite(String yymm, String applicationNo, String policyNo, String employeeID) throws Exception {
        this.applicationNo = applicationNo;
        this.yymm = yymm;
        this.policyNo = policyNo;
       System.out.println("aaa1");
       System.out.println("aaa2");
        String postType = getPolicyType();
       System.out.println("insert Post");
        String postTable = "postunderwrt";
        String tmpTable = "tmppostunderwrt";
        TmppostunderwrtBean tmppostBean1 = TmppostunderwrtBean.newInstance();
       System.out.println("aaa3");
        String[] name = getName(postType, policyNo);
        tmppostBean1.setPolicyNo(policyNo);
        // The receive date and the post status date are both today. Job number "27" is also the
        // job passed to distributePost.
        tmppostBean1.setReceiveDate(utility.support.DateInfo.sysDate());
        tmppostBean1.setJobNo("27");
        tmppostBean1.setTypeOfPolicy(postType);
        tmppostBean1.setLetterNo(manit.M.clears(' ', 24));
        tmppostBean1.setPreName(name[0]);
        tmppostBean1.setFirstName(name[1]);
        tmppostBean1.setLastName(name[2]);
        tmppostBean1.setPolicyPeriod(manit.M.clears('0', 6));
        tmppostBean1.setPostStatus("01");
        tmppostBean1.setPostStatusDate(utility.support.DateInfo.sysDate());
        tmppostBean1.setScore("02");
        tmppostBean1.setSender("1710");
        tmppostBean1.setEmployeeID(employeeID);

        // The distributor is given both the post table and the temp table names. It returns the
        // employee number of the chosen underwriter.
        String unw = new JobDistributor(super.user, postTable, tmpTable).distributePost("27", TmppostunderwrtRecord.getRecord(tmppostBean1));
        System.out.println("insert unw "+unw);
        EmployeeBean getEmployee = cunderwrite.getEmployeeByEmployeeNo(super.user, unw);
        if(getEmployee!=null){
            // Prename and first name are joined with no space. For example, "Mr." + "A" + " " +
            // "B" gives "Mr.A B".
            String fullName = getEmployee.getPreName().trim()+getEmployee.getFirstName().trim()+" "+getEmployee.getLastName();
            // The job array is yymm, application, TRANSFER_CASE, today twice, eight '0'
            // characters, then policyNo followed by fullName as the description.
            new InsertJob().result(new String[]{yymm,applicationNo, utility.underwrite.ProcessID.TRANSFER_CASE, utility.support.DateInfo.sysDate(), utility.support.DateInfo.sysDate(), manit.M.clears('0', 8), policyNo + manit.M.stou("") + fullName});
            return getEmployee.getFirstName().trim()+" "+getEmployee.getLastName().trim();
        }
        // Returned when the assigned employee number has no employee record; in that case no
        // transfer job is logged.
        return "nobody ";
    }

    /**
     * Copies each default field of the list's current row into record by name and returns that
     * same record.
     */
    Record get(Record record, XTempList tempList) {

        ArrayList defaultFields = (ArrayList) tempList.getDefaultFields();

        for (String s : (ArrayList<String>) defaultFields) {
            record.set(s, tempList.get(s));
        }
        return record;
    }
    
}
