package rte.bl.underwrite.product;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

/**
 *
 * Title:        Integrated Distribution System
 * Description:  เปลี่ยนผู้ใช้งานระบบที่สามารถใช้งาน<br>
 *				 ภายใต้ Section ที่ระบุ
 */

public class RteChangeUser extends Mrte{

		/**
		 * ตรวจสอบ Array ของคำสั่ง
		 */

	public boolean paramOK(Object obj){
		// Only the shape is checked here: the command must be a String array with three elements,
		// in the order section code, user code, access.
		return CheckParam.checkStringArray(obj , 3 ) ;
	}

		/**
		 * อัพเดท Section ให้ใหม่ ตามที่ระบุ
		 * @return null เสมอ
		 */

	public Object result(Object obj) throws Exception {
		String[] array 		= (String[])obj;
		String sectionCode  = array[0] ;
		String userCode 	= array[1] ;
		String access       = array[2] ;

		// Key 1 is used as a lookup by user code. If no record matches, nothing is written and
		// null is returned just the same, so the caller cannot tell a missed user from an update.
		Mrecord securable = CFile.opens("securable@cunderwrite");
		securable.start(1);
		if (securable.equal(userCode)) {
			securable.set("sectionCode" , sectionCode ) ;
			securable.set("access" , access ) ;
			securable.update() ;
		}

		return null;
	}
}
