/*
 * Answers a task request with one refuse record from the cunderwrite data, flattened into a
 * 30-element string array. execute unpacks the action code, refuse ID and reference number.
 * getSearch picks a record into recRefuse according to the action, and getData copies that record
 * into rec. The status is 1 with rec, 0 when an "f" lookup finds nothing, and -1 with the
 * exception message when the lookup throws.
 */
package rte.bl.underwrite.report;

import layout.bean.cunderwrite.RefuseBean;
import layout.bean.cunderwrite.RefuseRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.dataaccess.ForeignKey;
import rte.bl.dataaccess.cunderwrite.RefuseDAO;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectRefuseCunderwrite;

import utility.cfile.XTempList;

public class RteReConclusion  implements TaskUsr{
	String[] in;
	String refid, refno;
    String act,up;
    String[] rec;
    Record recRefuse;
    /**
     * Replaced by the caller's UserInfo in execute before any data access.
     */
    UserInfo user = UserInfo.getInstance();

    
    
/* Overriding  TaskUsr method*/
    public Result execute(UserInfo user, Object o) {
        this.user = user;
        in = (String[]) o;
        act = in[0];
        refid = in[1];
        refno = in[2];
        // A new array per call; only the "f" branch sets it to null when nothing is found, which
        // turns the status into 0.
        rec = new String[30];

        try {
        	getSearch(act,refid,refno);
        }
        catch (Exception e) {
            return new Result(e.getMessage(), -1);
        }

        if (rec != null) {
           return new Result(rec, 1);
        } else {
              return new Result(rec, 0);
          }
    }

//===============================================================
	void getSearch(String act, String refid, String refno) throws Exception { 

		// Fails the whole request with status -1 when the refuse file is absent.
		if (DBFactory.isExist("refuse","cunderwrite") == false) {
			throw new Exception(M.stou("File not found !!"));
		}
		RefuseDAO dao = new RefuseDAO(user);
		CunderwriteCenter center = new CunderwriteCenter();
		SelectRefuseCunderwrite cunderwrite = new SelectRefuseCunderwrite();
		
		// Action codes: "f" takes the first record of the given refuse ID, "b" and "e" take the
		// first and last refuse records from CunderwriteCenter, "v" steps back from refno and "x"
		// steps forward from it.
		if (act.compareTo("f") == 0) {
			XTempList xt = cunderwrite.selectByRefuseID(refid);
			if (xt.first()) {
				recRefuse = xt.getRecord(RefuseRecord.getRecord(RefuseBean.newInstance()));
				getData();
			} else rec = null;
		} else if (act.compareTo("b") == 0) {
			recRefuse = center.getRefuseRecordFirst(user);
			// When no record comes back, rec stays an array of nulls and execute still returns
			// status 1.
			if (recRefuse != null) {
				getData();
			}
		} else if (act.compareTo("v") == 0) {
			
			XTempList xt = cunderwrite.selectByRefuseID(refid);	 
			System.out.println("xt = " + xt.recordSize());
			int count = 1;
			// Walks the refuse ID's records from last to first; count tracks how many have been
			// visited, so it equals recordSize on the first record.
			for (boolean f = xt.last(); f; f = xt.previous()) {
				if (xt.recordSize() == count) {
					// On reaching the first record, asks the DAO by key number 3 for the preceding
					// refuse ID and takes the last of its records whose referenceNo differs from
					// refno, returning at once from that branch.
					ForeignKey foreign = new ForeignKey();
					foreign.addKey("refuseId", xt.get("refuseId"));
					foreign.setKeyNumber(3);
					RefuseBean beann = (RefuseBean) dao.previousByRefuseId(
							foreign);
					if (beann != null) {
						XTempList xtref = cunderwrite.selectByRefuseID(beann.getRefuseId());
						System.out.println("xtrefuse size = " + xtref.recordSize());
						boolean ff = xtref.last();
						while(ff){
							System.out.println("refno " + refno + ", referenceNo "+xtref.get("referenceNo"));
							
							if (!refno.equals(xtref.get("referenceNo"))) {
								recRefuse = xtref.getRecord(RefuseRecord.
										getRecord(RefuseBean.newInstance()));
								System.out.println("1 return refuseId = " + xtref.get("refuseId") + ", referenceNo = "+xtref.get("referenceNo"));
								getData();
								return;
							}
							xtref.previous();
							 recRefuse = xtref.getRecord(RefuseRecord.
										getRecord(RefuseBean.newInstance()));
							 System.out.println("2 return refuseId = " + xtref.get("refuseId") + ", referenceNo = "+xtref.get("referenceNo"));
							 ff = xtref.previous();
						}
						break;
					}
				}
				// When the current record has refno, the cursor steps back one and that earlier
				// record becomes the candidate; a later match overwrites it.
				if (refno.equals(xt.get("referenceNo"))) {
					xt.previous();
					recRefuse = xt.getRecord(RefuseRecord.getRecord(RefuseBean.newInstance()));
					System.out.println("3 return refuseId = " + xt.get("refuseId") + ", referenceNo = "+xt.get("referenceNo"));
				} 
				count++;
			}
			// Reached after the walk or the break, and uses whatever recRefuse holds at that
			// point.
			getData();
				
		} else if (act.compareTo("x") == 0) {
			XTempList xt = cunderwrite.selectByRefuseID(refid);
			System.out.println("xt = " + xt.recordSize());
			int count = 1;
			// Mirrors "v" going forward: at the last record it asks the DAO for the next refuse ID
			// and takes that bean, and otherwise it takes the record after the one matching refno.
			boolean f = xt.first();
			while(f){
				if (xt.recordSize() == count) {
					ForeignKey foreign = new ForeignKey();
					foreign.addKey("refuseId", xt.get("refuseId"));
					foreign.setKeyNumber(3);
					
					RefuseBean beann = (RefuseBean) dao.nextByRefuseId(
							foreign);
					if (beann != null) {
						recRefuse = RefuseRecord.getRecord(beann);
						System.out.println("1 return refuseId = " + beann.getRefuseId() + ", referenceNo = "+beann.getReferenceNo());
						break;
					}
				}
				if (refno.equals(xt.get("referenceNo"))) {
					// The loop's own next() follows this one, so the walk moves two records after
					// a match.
					xt.next();
					recRefuse = xt.getRecord(RefuseRecord.getRecord(RefuseBean.newInstance()));
					System.out.println("2 return refuseId = " + xt.get("refuseId") + ", referenceNo = "+xt.get("referenceNo"));
				} 
				count++;
				f = xt.next();
			}
			getData();
			
		} else if (act.compareTo("e") == 0) {
			recRefuse = center.getRefuseRecordLast(user);
			if (recRefuse != null) {
				getData();
			}
		}
	}

	//===============================================================
	void getData () {
		// Fills rec in a fixed order, index 0 flag through 29 reserve; callers read the array by
		// position, so the order must not change. recRefuse must be non-null here.
		System.out.println("next year>>> " + recRefuse.get("nextYearPrem"));
		rec[0] = recRefuse.get("flag");
		rec[1] = recRefuse.get("refuseId");
		rec[2] = recRefuse.get("policyType"); 
        rec[3] = recRefuse.get("preName"); 
        rec[4] = recRefuse.get("firstName");
        rec[5] = recRefuse.get("lastName");
        rec[6] = recRefuse.get("referenceNo");
        rec[7] = recRefuse.get("effectiveDate");
        rec[8] = recRefuse.get("planCode");
        rec[9] = recRefuse.get("totalPremium");
        rec[10] = recRefuse.get("spPremium");
        rec[11] = recRefuse.get("nextYearPrem");
        rec[12] = recRefuse.get("mode");
        rec[13] = recRefuse.get("status");
					
        rec[14] = recRefuse.get("tempRpNo");
        rec[15] = recRefuse.get("paymentType");
        rec[16] = recRefuse.get("unitCode");
        rec[17] = recRefuse.get("unitName");
	        
        rec[18] = recRefuse.get("divisionCode");
        rec[19] = recRefuse.get("divisionName");
        rec[20] = recRefuse.get("branchCode");
        rec[21] = recRefuse.get("bookNo"); 
        rec[22] = recRefuse.get("sysDate");
        rec[23] = recRefuse.get("cancelDate");
        rec[24] = recRefuse.get("submitNo");
        rec[25] = recRefuse.get("payDate");
        rec[26] = recRefuse.get("commission");
        rec[27] = recRefuse.get("vipPremium");
        rec[28] = recRefuse.get("tempPolicyNo");
        rec[29] = recRefuse.get("reserve");
        
        
	}
}
