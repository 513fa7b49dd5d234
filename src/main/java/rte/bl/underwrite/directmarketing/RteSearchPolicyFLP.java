/*
 * Counts direct-marketing applications and sums their premium per month and policy status for one
 * year, optionally limited to one sales channel. result walks the monthly dmapplicationYYMM tables
 * that exist and, for each row, looks the policy up in ordmast and then indmast to get a status.
 * It adds a count and the first value from getFYPPremium into a TempFile keyed on month plus
 * status. The TempFile is read back in key order into a Vector of four-string rows.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmapplicationYYMMRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.underwrite.DMUtility;

public class RteSearchPolicyFLP extends MrteUsr {
	/**
	 * Holds the running totals between the accumulation loop and the final read-back; result
	 * creates a new one on every call.
	 */
	TempFile tmp;
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param,2);
	}
    /**
     * Expects a String[2] of year and channel; year should be two digits: with "24" and i=3, yymm
     * is "2403", the table is dmapplication2403 and substring(2,4) gives month "03".
     */
    public Object result(Object o) throws Exception{
		String[] arr = (String[])o;
		String year 	= arr[0];
		String channel 	= arr[1];
		Vector v = new Vector();
		System.out.println("channel="+channel);
		PolicyData polData 			= new PolicyData();
		SelectDmapplicationYYMMCunderwrite selApp = new SelectDmapplicationYYMMCunderwrite();
		// Field widths are month 2, type 1, num 5 and premium 9; the single key month+type lets
		// tmp.equal(month+status) find an existing total row.
		tmp               = new TempFile(new String[]{"month","type","num","premium"},new int[]{2,1,5,9});
		tmp.setNoOfKey(1);
		tmp.setKey(0, new String[]{"month","type"});
		for (int i=1; i<13; i++) {
			String yymm = year + M.setlen(M.itoc(i),2);
			System.out.println("YYMM="+yymm);
			// Months whose table is absent from @cunderwrite are skipped without error.
			if (DBFactory.isExist("dmapplication"+yymm,"@cunderwrite")) {
				int j=0;
				XTempList xdmapp = selApp.selectAllByPolicyNo(yymm);
				for (boolean ok = xdmapp.first(); ok; ok = xdmapp.next()) {
					// A channel starting with '*' accepts every row; any other value must equal
					// channelCode exactly.
					if(channel.charAt(0) != '*'){
						if (!xdmapp.get("channelCode").equals(channel)) {
							continue;
						}
					}
					String status="";
					// The ordinary master is tried first, and indmast only when no ordinary record
					// exists; a policy in neither is skipped.
					Record mst1 = polData.getOrdmastRecordByPolicyNo(user,xdmapp.get("policyNo"));
					if (mst1 != null) {
						// Statuses starting with '#', 'L' or 'I' keep their own value, and every
						// other status collapses to "O"; for example "A" counts under "O" and "L"
						// under "L".
						if (mst1.get("policyStatus1").charAt(0) != '#' && mst1.get("policyStatus1").charAt(0) != 'L'
							&& mst1.get("policyStatus1").charAt(0) != 'I') {
							status="O";
						} else {
							status=mst1.get("policyStatus1");
						}
					}
					else {
						Record mst2 = polData.getIndmastRecordByPolicyNo(user,xdmapp.get("policyNo"));
						if (mst2 != null) {
							if (mst2.get("policyStatus1").charAt(0) != '#' && mst2.get("policyStatus1").charAt(0) != 'L'
									&& mst2.get("policyStatus1").charAt(0) != 'I') {
								status="O";
							} else {
								status=mst2.get("policyStatus1");
							}
						}
						else {
							continue;	// ไม่พบข้อมูลเลยข้ามไปเลย
						}
					}
					if (status.trim().length() == 0) {
						continue;
					}
					// j numbers the accepted rows within one month and is used only in the log
					// line.
					j++;
					System.out.println((j)+":"+channel+":"+xdmapp.get("channelCode")+":"+xdmapp.get("policyNo"));
					// Copies the current row into a DmapplicationYYMM record so getFYPPremium can
					// read it by field name; only dm[0], the FYP, is summed.
					String[] dm = getFYPPremium((Record)xdmapp.getRecord(DmapplicationYYMMRecord.getRecord(DmapplicationYYMMBean.newInstance())));
					// Find-or-create: on a miss, a zero-filled row gets its key fields and is
					// added after the counters change; on a hit, the loaded row is updated in
					// place.
					boolean tok = tmp.equal(yymm.substring(2,4)+status);
					if (!tok) {
						tmp.newRecord();
						// Zero-filling makes num and premium start at zero, so M.inc and M.addnum
						// count from nothing on a new row.
						tmp.initRecord('0');
						tmp.set("month" ,yymm.substring(2,4));
						tmp.set("type"  ,status);
					}
					tmp.set("num" 		,M.inc(tmp.get("num")));
					tmp.set("premium" 	,M.addnum(tmp.get("premium"),dm[0]));
					if (!tok)
						tmp.add();
					else
						tmp.update();
				}
			}
		}
		System.out.println("tmp.fileSize()="+tmp.fileSize());
		// Rows come back in key order, month first and then status.
		for (boolean ok = tmp.first(); ok; ok = tmp.next()){
			System.out.println(tmp.get("month")+"  "+tmp.get("type")+"  "+tmp.get("num")+"  "+tmp.get("premium"));
            v.addElement(new String[] {tmp.get("month"),tmp.get("type"),tmp.get("num"),tmp.get("premium")});
        }
		System.out.println("Size="+tmp.fileSize());

        return v;
    }
    /**
     * Returns {fyp, afyp}. The premium is life plus rider premium set to 9 characters. fyp
     * multiplies it by a period count taken from positions 2–3 of the policy age, plus one when
     * anything after position 4 is non-zero. fyp is used only for mode '0'; other modes use one
     * period. For example, mode '0' with positions 2–3 "03" and a non-zero tail gives noPeriod
     * "04", so fyp is four premiums.
     */
    String[] getFYPPremium(Record dmapp) throws Exception{	// ค่าเบี้ยจาก dmapplication
	    String premium = M.setlen(M.addnum(dmapp.get("lifePremium"), dmapp.get("riderPremium")), 9);
		String afyp = premium;
		String fyp= premium;
		String polAge=Insure.calPolicyAge(dmapp.get("effectiveDate"),dmapp.get("dueDate"));
		String periodNo="00";
		String noPeriod="00";
		if(!M.itis(polAge.substring(4),'0'))
			periodNo="01";
		if(dmapp.get("mode").charAt(0)=='0')
			noPeriod=M.addnum(polAge.substring(2,4),periodNo);
		else noPeriod="01";
		fyp = M.multiply(premium,noPeriod,0);
		// afyp is fyp×12 for mode '0' or plan DB/DC. For mode '1' with plan DN it comes from
		// DMUtility.getPremium, using typeOfPlan "2" when lifePremium compares at or above
		// "000007980" as a fixed-width string. For any other mode except '9' it is fyp×mode; mode
		// '9' leaves the plain premium.
		if(!(dmapp.get("mode").charAt(0)=='0'
			|| M.cmps(dmapp.get("planCode").trim(), "DB") == 0
			|| M.cmps(dmapp.get("planCode").trim(), "DC") == 0))
		{
			if(dmapp.get("mode").charAt(0)=='1'
				&& M.cmps(dmapp.get("planCode").trim(), "DN") == 0){
				String typeOfPlan = "1";
				if(dmapp.get("mode").charAt(0)=='0'
					&& M.cmps(dmapp.get("lifePremium"),"000000700") >= 0)
					typeOfPlan = "2";
				else if(dmapp.get("mode").charAt(0)=='1'
					&& M.cmps(dmapp.get("lifePremium"),"000007980") >= 0)
					typeOfPlan = "2";
				afyp = DMUtility.getPremium(dmapp.get("planCode"),dmapp.get("planType"),typeOfPlan,dmapp.get("mode"),false);
			}
			else if(dmapp.get("mode").charAt(0)!='9')
				afyp = M.multiply(fyp,dmapp.get("mode"),0);
		}
		else afyp = M.multiply(fyp,"12",0);
		return new String[] {fyp,afyp};
    }
}
