/*
 * Copies underwriting extra-premium results for a policy into concludeforservice records through
 * CunderwriteCenter. It first scans the policy's inner-consult rows to pick a consult date, then
 * removes the inner-consult data for that date. It then inserts one record for each element of the
 * supplied Vector, each element being an Object array of rider details. The parameter is a
 * three-element Object array: policy number, the Vector, and a value stored as nonProtectMed for
 * qualifying riders.
 */
package rte.bl.underwrite.postunderwrite;

import insure.RiderType;

import java.util.Vector;

import layout.bean.cunderwrite.ConcludeforserviceBean;
import layout.bean.cunderwrite.ConcludeforserviceRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectInnerconsultCunderwrite;

import utility.cfile.XTempList;

public class ExtraToService extends MrteUsr
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkObjectArray(param, 3);
	}

	@Override
	public Object result(Object param) throws Exception
	{
		Object[] paramArr = (Object[])param;
		String policyNo = (String)paramArr[0];
		Vector v = (Vector)paramArr[1];
		CunderwriteCenter facu = new CunderwriteCenter();
		SelectInnerconsultCunderwrite sInn = new SelectInnerconsultCunderwrite();
		XTempList xtInn = sInn.selectByPolicyNo(policyNo);
		boolean f;
		// This is the consult date when no row qualifies. Otherwise the last row for which
		// M.itis(sendDate, '0') is false supplies it, since the loop never breaks.
		String consultDate = M.clears('0', 8);
		for(f=xtInn.first() ; f ; f=xtInn.next())
		{
			if(!M.itis(xtInn.get("sendDate"), '0'))
				consultDate = xtInn.get("consultDate");
		}
		
		// An empty Vector aborts with a fixed message before anything is deleted, so the
		// inner-consult data is kept.
		if(v.isEmpty())
			throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e21\u0e35\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e08\u0e32\u0e01\u0e2a\u0e48\u0e27\u0e19\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19"));
		
		// deleteInnerconsult is called once per inner-consult row, each time with the same user,
		// consult date and policy number; with no rows, nothing is deleted.
		for(f=xtInn.first() ; f ; f=xtInn.next())
			facu.deleteInnerconsult(user, consultDate, policyNo);

		for(int i=0 ; i<v.size();i++)
		{
			// Each element must be an Object array of at least eight entries: index 1 rider type,
			// 2 add status, 3 em, 4 ep_p, 5 ep_u, 6 year, 7 extra premium; index 0 is not read.
			Object[] q = (Object[])v.elementAt(i);
			System.out.println(policyNo+consultDate+(String)q[1]+" "+(String)q[2]+" "+(String)q[3]+" "+(String)q[4]+" "+(String)q[5]+" "+(String)q[7]);
			ConcludeforserviceBean cB = ConcludeforserviceBean.newInstance();
			Record cR = ConcludeforserviceRecord.getRecord(cB);
			cR.set("policyNo", policyNo);
			cR.set("consultDate", consultDate);
			cR.set("riderType", (String)q[1]);
			// Only the first character of the add status is kept; an empty string throws
			// StringIndexOutOfBoundsException and ends the whole run.
			cR.set("addStatus", ((String)q[2]).substring(0,1));
			cR.set("em", (String)q[3]);
			cR.set("ep_p", (String)q[4]);
			cR.set("ep_u", (String)q[5]);
			// The extra premium goes through M.setlen with length 8 before it is stored.
			cR.set("extrapremium", M.setlen((String)q[7],8));
			cR.set("year", (String)q[6]);
			
			// nonProtectMed is set only for riders that RiderType classes as any SP, RP or VIP,
			// and only when the add status read back from cB begins with 'S'.
			if((RiderType.isAnySP((String)q[1]) || RiderType.isRp((String)q[1]) || RiderType.isVip((String)q[1])) && (cB.getAddStatus().charAt(0) == 'S'))
			{
				cB.setNonProtectMed((String)paramArr[2]);
			}

			// A bean is rebuilt from the record and inserted under the task's user, one insert per
			// Vector element.
			ConcludeforserviceBean cF = ConcludeforserviceRecord.getConcludeforserviceBean(cR);
			facu.insertConcludeforservice(user, cF);
		}
		// Returns an empty string on success; any failure propagates as an exception.
		return "";
	}
}
