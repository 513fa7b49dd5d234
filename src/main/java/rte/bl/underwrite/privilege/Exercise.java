/*
 * Keeps one privilege code per key reference in the exercise table through CunderwriteCenter.
 * getPrivilege reads that code, and exerciseRight stores it by updating an existing row, inserting
 * a new one, or deleting the row.
 */
package rte.bl.underwrite.privilege;

import layout.bean.cunderwrite.Privilege_exerciseBean;
import layout.bean.cunderwrite.Privilege_exerciseRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.underwrite.Privilege;

public class Exercise {

	UserInfo user;
	CunderwriteCenter center;

	public Exercise() throws Exception {
		user = UserInfo.getInstance();
		center = new CunderwriteCenter();
	}

	public Exercise(UserInfo user) throws Exception {
		this.user = user;
		center = new CunderwriteCenter();
	}

	/**
	 * Returns null when no exercise record exists for keyReference.
	 */
	public String getPrivilege(String keyReference) throws Exception {

		Record exerciseRec = center.getPrivilege_exerciseRecordByKeyReference(user, keyReference);

		if(exerciseRec!=null) {
			return exerciseRec.get("privilegeCode");
		} else {
			return null;
		}

	}

	/**
	 * A null code or Privilege.PV_MAX_NONMED deletes the row instead of storing the code, so
	 * getPrivilege then returns null. Any other code updates an existing row from old and new
	 * beans, or inserts a new row.
	 */
	public void exerciseRight(String keyReference, String privilegeCode) throws Exception {

		if(privilegeCode==null || privilegeCode.compareTo(Privilege.PV_MAX_NONMED)==0) {
			center.deletePrivilege_exercise(user, keyReference);
			return;
		}

		Record exerciseRec = center.getPrivilege_exerciseRecordByKeyReference(user, keyReference);

		if(exerciseRec!=null) {

			Privilege_exerciseBean oldBean = Privilege_exerciseRecord.getPrivilege_exerciseBean(exerciseRec);

			exerciseRec.set("privilegeCode",privilegeCode);

			Privilege_exerciseBean newBean = Privilege_exerciseRecord.getPrivilege_exerciseBean(exerciseRec);

			center.updatePrivilege_exercise(user, oldBean, newBean);

		} else {

			exerciseRec = Privilege_exerciseRecord.getRecord(Privilege_exerciseBean.newInstance());
			exerciseRec.set("keyReference", keyReference);
			exerciseRec.set("privilegeCode", privilegeCode);

			Privilege_exerciseBean bean = Privilege_exerciseRecord.getPrivilege_exerciseBean(exerciseRec);

			center.insertPrivilege_exercise(user, bean);

		}

	}

}
