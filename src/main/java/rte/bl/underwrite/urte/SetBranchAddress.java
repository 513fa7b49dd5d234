package rte.bl.underwrite.urte;

import layout.bean.cunderwrite.Region_branchaddressBean;
import layout.bean.cunderwrite.Region_branchaddressRecord;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

/**
 * <p>replace a branch address if the record already exist,
 * otherwise add a new one<br>
 * @param obj Object[] type comprise : branch, data to be stored
 */
public class SetBranchAddress extends MrteUsr {
/**
 * Expects an Object[] of exactly two elements: branch code first, then the raw record bytes.
 */
public boolean paramOK(Object obj) {
	// obj is Object[]
	// (0) branch and (1) bytes of Rbranchaddress data

	return CheckParam.checkObjectArray(obj, 2);
}
/**
 * @param obj java.lang.Object
 * @return java.lang.Object
 */
@Override
public Object result(Object obj) throws Exception {
	System.out.println("** SetBranchAddress **");
	Object[] args = (Object[]) obj;

	// Element 0 is taken via toString, so any non-null object serves as the branch; element 1 must
	// be a byte[] or the cast fails.
	setBranchAddress(args[0].toString(), (byte[]) args[1]);
	return null;
}
/**
 * @param branch java.lang.String is branch code
 * @param bytes byte[] is data of Rbranchaddress
 */
public void setBranchAddress(String branch, byte[] bytes) throws Exception {

	System.out.println("- SetBranchAddress : for " + branch + " as " + new String(bytes));

	System.out.println("- SetBranchAddress : open file");
	CunderwriteCenter center = new CunderwriteCenter();
	// A null record means the branch has no stored address, which selects the insert path below.
	Record rec = center.getRegion_branchaddressRecordByBranch(user, branch);
	if (rec != null) {
		// update
		Region_branchaddressBean bean1 = Region_branchaddressRecord.getRegion_branchaddressBean(rec);
		
		rec.putBytes(bytes);
		Region_branchaddressBean bean2 = Region_branchaddressRecord.getRegion_branchaddressBean(rec);
		
		center.updateRegion_branchaddress(user, bean1, bean2);
	} else {
		// No record, then insert
		rec = Region_branchaddressRecord.getRecord(Region_branchaddressBean.newInstance());
		rec.putBytes(bytes);
		Region_branchaddressBean bean3 = Region_branchaddressRecord.getRegion_branchaddressBean(rec);
		
		center.insertRegion_branchaddress(user, bean3);
	}
	
}
}
