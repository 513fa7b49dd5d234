/*
 * Serves two consult requests chosen by the string in params[1]: "1" counts one month's consult
 * records by process number, and "2" deletes consult records by key. execute validates the
 * Object[] {Vector, String} parameter, stores the user and dispatches. getCountProcess reads rows
 * through SelectConsultCunderwrite, and getRecord copies each row into a ConsultRecord. deleteFile
 * builds a ConsultDAO from the stored user, so it depends on execute having set user first.
 */
package rte.bl.underwrite.content;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.ConsultRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.ConsultDAO;
import rte.bl.underwrite.datarequest.internal.SelectConsultCunderwrite;

import utility.cfile.XTempList;
import utility.screen.GFX;
import utility.support.DateInfo;

public class RteManagePrintConsult implements TaskUsr {

    /**
     * Set by execute and read by deleteFile to build the DAO.
     */
    UserInfo user;
    DAOInterface csDAO;
    Vector vParam = new Vector();

    @Override
    public Result execute(UserInfo user, Object param) {
        this.user = user;
        System.out.println("Hello rte");
        // The cast and the read of params[1] come before the try block, so a non-array parameter,
        // or one with fewer than two elements, throws out of execute instead of returning a
        // Result.
        Object[] params = (Object[]) param;
        System.out.println("Hello rte1");
        System.out.println("Hello rte2" + (params[1] instanceof String));

        if (!(params[0] instanceof Vector)) {
            return new Result(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"), -1);
        }
        System.out.println("Hello rte3");
        if (!(params[1] instanceof String)) {
            return new Result(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"), -1);
        }
        System.out.println("Hello rte4");
        Result result = null;
        vParam = (Vector) params[0];
        String chkTypeInt = (String) params[1];
        System.out.println(chkTypeInt);

        // Nine counters; index meanings are fixed by getCountProcess.
        int[] arrInt = {0, 0, 0, 0, 0, 0, 0, 0, 0};
        try {
            System.out.println("before choose");
            // Mode "1" needs exactly one String element, the date. When neither branch matches,
            // result stays null and execute returns null.
            if (vParam.size() == 1 && vParam.elementAt(0) instanceof String && chkTypeInt.equals("1")) {

                System.out.println("getCountProcess");
                arrInt = getCountProcess((String) vParam.elementAt(0));
                // getCountProcess always returns nine counters, so a month with no records still
                // returns status 1 with all zeros.
                if (arrInt.length != 0) {
                    result = new Result(arrInt, 1);
                } else {
                    result = new Result(M.stou("ไม่มีข้อมูล"), 0);
                }
            } else if (chkTypeInt.equals("2")) {
                System.out.println("behind choose");
                boolean chkBoolean = deleteFile(vParam);
                System.out.println(chkBoolean + " chkBoolean rte");
                // deleteFile returns true whenever it finishes. DAO failures arrive as exceptions
                // and become status -1 below.
                if (chkBoolean) {
                    result = new Result("true", 1);
                } else {
                    result = new Result("false", 0);
                }
            }
            System.out.println("behide choose");
        } catch (Exception e) {
            result = new Result(e.getMessage(), -1);
        }
        return result;
    }

    /**
     * Only the first six characters of createdate select the month, so it must have at least six.
     * For example, "25600115" selects "256001".
     */
    int[] getCountProcess(String createdate) throws Exception {
        System.out.println("Hello getCount");
        System.out.println(createdate + "Hello yymm");

        int[] arrInt = {0, 0, 0, 0, 0, 0, 0, 0, 0};

        XTempList xts = new SelectConsultCunderwrite().selectStartWithYYYYMMByToConsultDate(createdate.substring(0,6));
        System.out.println("out size " + xts.recordSize());

        if (xts != null && xts.recordSize() != 0) {
            for (boolean xc = xts.first(); xc; xc = xts.next()) {
                Record rec = getRecord(ConsultRecord.getRecord(ConsultBean.newInstance()), xts);
                ConsultBean consultBean = ConsultRecord.getConsultBean(rec);
                // Slots 7 and 8 count processNo values that M.match accepts against "A1" and "C1".
                // This check is separate from the switch below, so one record can raise a slot
                // there as well.
                if (M.match(2, consultBean.getProcessNo(), 0, "A1", 0)) {
                    arrInt[7]++;
                } else if (M.match(2, consultBean.getProcessNo(), 0, "C1", 0)) {
                    arrInt[8]++;
                }
                // The value M.ctoi returns for processNo picks the slot: 4→0, 5→1, 7→2, 8→3, 9→4,
                // 28→5, 29→6. Other values raise no slot.
                switch (M.ctoi(consultBean.getProcessNo())) {
                    case 4:
                        arrInt[0]++;
                        break;
                    case 5:
                        arrInt[1]++;
                        break;
                    case 7:
                        arrInt[2]++;
                        break;
                    case 8:
                        arrInt[3]++;
                        break;
                    case 9:
                        arrInt[4]++;
                        break;
                    case 28:
                        arrInt[5]++;
                        break;
                    case 29:
                        arrInt[6]++;
                        break;
                }
                System.out.println(arrInt.length + "Hello arrInt");
            }
        }
        return arrInt;
    }

    /**
     * Each element must be a String[] of {referenceNo, receiveDate, jobNo, seqNo}, looked up
     * through key number 2. Keys with no stored record are skipped silently. Any other error stops
     * the loop, and records already deleted stay deleted.
     */
    boolean deleteFile(Vector v) throws Exception {
        csDAO = new ConsultDAO(user);
        System.out.println("before deleteFile");

        System.out.println("size " + v.size());
        String strTmp[];
        PrimaryKey pk;
        boolean chkBoolean = true;
        for (int i = 0; i < v.size(); i++) {
            strTmp = (String[]) v.elementAt(i);
            pk = new PrimaryKey();
            // referenceNo goes through GFX.setTrail with a space and width 9 before it is used as
            // a key.
            pk.addKey("referenceNo", GFX.setTrail(strTmp[0], " ", 9));
            pk.addKey("receiveDate", strTmp[1]);
            pk.addKey("jobNo", strTmp[2]);
            pk.addKey("seqNo", strTmp[3]);
            pk.setKeyNumber(2);
            ConsultBean cs = (ConsultBean) csDAO.equal(pk);

            if (cs != null) {
                csDAO.delete(pk);
            }
            System.out.println(chkBoolean + " del rte");
        }

        return chkBoolean;
    }

    /**
     * Copies every default field of the XTempList's current row into target by column name and
     * returns that same record. Callers move the list's cursor first.
     */
    Record getRecord(Record target, XTempList reSource) {
        ArrayList allColName = reSource.getDefaultFields();
        for (String colName : (ArrayList<String>) allColName) {
            target.set(colName, reSource.get(colName));
            System.out.println("-- key : " + colName + " -->> value : " + reSource.get(colName));
        }
        return target;
    }

    /**
     * Manual run: counts consults for month "256001" and prints each counter, or prints the
     * message when the status is 0.
     */
    public static void main(String[] args) {
        try {
        	System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
        	System.out.println("--------- Test RteManagePrintConsult ---------");
        	UserInfo ui=UserInfo.getInstance();
        	
        	RteManagePrintConsult rc = new RteManagePrintConsult();
        	String s = "256001";
        	Vector v = new Vector();
        	v.add(s);
        	
        	Result result = rc.execute(ui, new Object[]{v,"1"});
        	if (result.status()==0) {
        		System.out.println((String)result.value()) ;
        	} else if(result.status()==1) {
        		int[] s2 = (int[]) result.value(); 
        		System.out.println("****s : "+s2.length);
        		
                        for(int i=0;i<s2.length;i++){
        			System.out.println("i "+i+" = "+s2[i]);
        		}
        	} 
        	
			System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
			
		} catch (Exception e) {
			System.out.println("e = "+e.getMessage());
		}
    }
}
