/*
 * Issues the next application number for a branch, department type and product type. It returns
 * yymm and a number formed by a prefix plus a running sequence. result normalises the type
 * letters. getAppNo builds the running-number key, fetches the sequence from CunderwriteCenter,
 * then picks the prefix and sometimes replaces yymm.
 */
package rte.bl.underwrite.application;

import insure.UnwCondition;

import layout.bean.cunderwrite.AppnoBean;

import manit.M;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.MrteUsr;
import rte.RteException;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.support.Branch;

public class GetAppNo extends MrteUsr{

  	/**
  	 * The three objects must be a String branch followed by Characters for department and product
  	 * type.
  	 */
  	public boolean paramOK(Object obj) {
		if(!CheckParam.checkObjectArray(obj,3)) return false;
		Object[] objs=(Object[]) obj;
		if(objs[0] instanceof String &&
			 objs[1] instanceof Character &&
			 objs[2] instanceof Character)
			 return true;
		return false;
	}
	public GetAppNo() {
			this.user=UserInfo.getInstance();				
	}
	
	public GetAppNo(UserInfo ui) {
		this.user =ui;	
	}

	public Object result(Object obj) throws Exception {
System.out.println("A");
		Object[] objs=(Object[]) obj;
		String branch=objs[0].toString();
		char dptType=Character.toUpperCase(((Character) objs[1]).charValue());
		char prdType=Character.toUpperCase(((Character) objs[2]).charValue());
		// Outside branch "001", product 'N' with department 'P' is issued as department 'O'.
		if(prdType=='N'&&dptType=='P'&&branch.compareTo("001")!=0)
			dptType='O';
		String[] ss = getAppNo(branch,dptType,prdType);
		return ss;
	}

	public String[] getAppNo(String branch,char dptType,char prdType) throws Exception {
			
		String kind="";
		System.out.println("GetAppNo EDM ver..");
		System.out.println("B "+branch+" "+dptType+" "+prdType);
		// 'U' is folded into 'O' before the key is built.
		if( dptType=='U') dptType='O';

		// The key suffix is the department letter for non-agent branches, for 'N' products and for
		// 'W' products outside "001", and the product letter otherwise. For example, branch "001"
		// with 'W' gives "W".
		if(Branch.isNonAgent(branch)) {
			kind=dptType+"";
		}else {
			if(prdType=='N') {
				kind=dptType+"";
			}else if(prdType=='W') {
				if(branch.compareTo("001")!=0)
					kind=dptType+"";
				else kind=prdType+"";									
			}else kind=prdType+"";
		}
	
		System.out.println("key "+branch+kind);

		String yymm=null;
		String ano=null;
		String apptype=null;	
	
		AppnoBean anoBean = new CunderwriteCenter().getAppnoRunning(user,branch,kind);
		System.out.println("-- anoBean = "+(anoBean==null?"null":anoBean.getSequence()));

		// A missing running number throws RteException with code 9.
		if(anoBean==null) throw new RteException(M.stou("ไม่มีข้อมูลเลขที่คำขอ"), 9);


		yymm=anoBean.getYymm();
		ano=anoBean.getSequence();


		
		
		System.out.println("D "+yymm+" "+ano);


		// Rules are tried in order: product 'P', then 'W' (where a branch other than "001" also
		// forces yymm "7777"), then 'X', then branch "BBB" (which forces yymm "9999"), then branch
		// "001", then any other branch. Under "001", a department other than 'I' or 'P' takes yymm
		// from character 2 on plus "0", so "1234" gives "340".
		if(prdType=='P') 
			apptype = "PHO";
		else if(prdType=='W') {
			if(branch.compareTo("001")==0) apptype="WAP";
			else {
				yymm="7777";
				if(dptType=='I') {
					apptype = UnwCondition.indAppPrefix(branch);

				}
				else  {
					apptype=branch;
				}
			}
		}
		else if (prdType=='X')
			apptype="BRA";

		else if(branch.compareTo("BBB")==0) {
			apptype="BB"+dptType;
			yymm="9999";
		}
		else if(branch.compareTo("001")==0) {
			if(dptType=='I') {
				apptype="IND";
			}
			else if(dptType=='P') {
				apptype="PA0";					
			}
			else {
				apptype=anoBean.getYymm().substring(2)+"0";	
			}
		}else {
			if(dptType=='I') {	
				apptype= UnwCondition.indAppPrefix(branch);
			}else {
				apptype=branch;
			}
		}

		return new String[]{yymm,apptype+ano};
	}
	
	/**
	 * Reads branch, department letter and product letter from the arguments and prints the issued
	 * yymm and number.
	 */
	public static void main(String[] args) { 
		
		try {
			String[] ss = (String[]) new GetAppNo(UserInfo.getInstance()).result(new Object[]{args[0],
																				new Character(args[1].charAt(0)),
																				new Character(args[2].charAt(0))});
			System.out.println("yymm = "+ss[0]);
			System.out.println("appno = "+ss[1]);
		}catch(Exception e) {
	  	System.out.println("-- Error : "+e.getMessage());
			e.printStackTrace();
		}
  	}
	
	
}
