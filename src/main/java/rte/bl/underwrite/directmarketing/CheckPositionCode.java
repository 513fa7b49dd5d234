/*
 * Maps a position code to its abbreviated English name, using CunderwriteCenter with the inherited
 * user; it returns an empty string when no record matches.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.DmtsrpositionBean;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class CheckPositionCode extends MrteUsr {
	
	public CheckPositionCode(){
		
	}

	/**
	 * Only String parameters are accepted, which makes the cast in result succeed.
	 */
	public boolean paramOK(Object param) {
		if(param instanceof String){
			return true;
		}else {
			return false;
		}
	}

	@Override
	public Object result(Object param) throws Exception {
		String pscode = (String)param;
		String psname = "";
		System.out.println("----- pscode = "+pscode);
		CunderwriteCenter cuCenter = new CunderwriteCenter();		
   	DmtsrpositionBean bean = cuCenter.getDmtsrpositionByPositionCode(user,pscode);
		System.out.println("----- equal dmtsrposition : "+(bean!=null));
   	if(bean!=null){
   		psname = bean.getAbbEngName();			   		
   	}		
		return psname;
	}
	
	/**
	 * Runs one lookup for code "01" and prints the value or the error message.
	 */
	public static void main(String[] args) {
		try{
			CheckPositionCode rte = new CheckPositionCode();
			String value = (String)rte.result("01");
   		System.out.println("----- value = "+value);
		}catch(Exception e){
			System.out.println("- err : "+e.getMessage());
		}
	}
}
