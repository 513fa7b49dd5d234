/*
 * Adds a sale-service note for a policy unless a matching note already exists for the same work
 * date. The String array holds policy number, work date, a type flag, login name, work time and
 * two detail lines. result returns "0" when it skips and "1" after inserting with the next
 * sequence number.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.SaleserviceBean;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.cunderwrite.SaleserviceDAO;
import rte.bl.underwrite.datarequest.internal.SelectSaleserviceCunderwrite;

import utility.cfile.XTempList;

public class RteSaveFileInSaleService extends MrteUsr {

	XTempList srvFile;
	SaleserviceDAO saleserviceDAO;

	public boolean paramOK(Object o) {
		return CheckParam.checkObjectArray(o, 7);
		//Object[]
	}

	@Override
	public Object result(Object o) throws Exception {

		String[] arr = (String[]) o;
		String seq = "000";
		srvFile = (new SelectSaleserviceCunderwrite()).selectByPolicyNo(arr[0]);

		//validate duplicate data
		for (boolean more = srvFile.first(); more; more = srvFile.next()) {
			if (srvFile.get("workDate").equals(arr[1].trim())) {
				// Type 'P' is checked against one fixed detail prefix and any other type against a
				// second one; a match on the same workDate counts as already saved.
				if (arr[2].charAt(0) == 'P') {
					if (srvFile.get("policyDetail1").trim().startsWith(M.stou("มีการเรียกเก็บเงินหักบัญชี"))) {
						System.out.println("return save");
						return "0";
					}
				} else
					if (srvFile.get("policyDetail1").trim().startsWith(M.stou("บริษัทฯ เรียกเก็บเงินฝากธนาคารไม่ผ่าน"))) {
					System.out.println("return save");
					return "0";
				}
			}
		}

		//Insert
		saleserviceDAO = new SaleserviceDAO(user);
		// The sequence comes from the last row returned for the policy, or "000" when there is
		// none, and is passed through M.inc before the insert.
		if (srvFile.last())
			seq = srvFile.get("sequenceNo");
		insert(arr, M.inc(seq));

		return "1";
	}

	private void insert(String[] arr, String seq) throws Exception {
		SaleserviceBean bean = SaleserviceBean.newInstance();
		bean.setPolicyNo(arr[0].trim());
		bean.setSequenceNo(seq);
		bean.setLoginName(arr[3].trim());
		bean.setWorkDate(arr[1].trim());
		bean.setWorkTime(arr[4].trim());
		bean.setPolicyDetail1(arr[5].trim());
		bean.setPolicyDetail2(arr[6].trim());
		bean.setPolicyDetail3("");
		bean.setPolicyDetail4("");
		bean.setPolicyDetail5("");
		bean.setReserve("");
		saleserviceDAO.insert(bean);
		System.out.println("save ok");
	}
}
