/*
 * Passes a two-element Vector request to AddDetailPeplist: a type string picks the action and a
 * String array is handed on unchanged.
 */
package rte.bl.underwrite.checker;

import java.util.Vector;

import manit.M;
import manit.rte.UserInfo;

import rte.MrteUsr;

public class AdjustDetailPeplist extends MrteUsr
{
	public boolean paramOK(Object obj_i)
	{
		return (obj_i instanceof Vector);
	}
	public AdjustDetailPeplist()
	{
		user = UserInfo.getInstance();
	}
	public AdjustDetailPeplist(UserInfo session)
	{
		user = session;
	}
	public Object result(Object obj_i) throws Exception{
		Vector vParam = (Vector)obj_i;
		String type = (String)vParam.get(0);
		String[] arr = (String[])vParam.get(1);
		AddDetailPeplist add = new AddDetailPeplist();
		System.out.println("type : "+type);
		// Only the first character counts: '1' searches, '2' checks, and any other character
		// throws an exception. An empty type string fails here with
		// StringIndexOutOfBoundsException.
		if(type.charAt(0) == '1'){
			return add.searchPepList(arr);
		}
		else if(type.charAt(0) == '2'){
			return add.checkPeplist(arr);
		}
		else throw new Exception(M.stou("กำหนดประเภทการใช้งาน ไม่ถูกต้อง"));
	}

}
