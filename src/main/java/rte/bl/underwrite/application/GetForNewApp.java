/*
 * Fetches the branch application and insured records for a temporary policy number. It returns six
 * strings: the insured's full name, plan code, tempRpNo, approve location, yymm and application
 * number. It returns null as soon as either record is missing, so callers must handle null. The
 * values are also printed to standard output, each followed by a pipe.
 */
package rte.bl.underwrite.application;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.cbranch.underwrite.NbinsuredRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;

import utility.underwrite.UNW;

public class GetForNewApp extends MrteUsr {
	private CbranchCenter cbranchCenter;

	public boolean paramOK(Object param) { return param instanceof String; }

	public static void main(String[] args) throws Exception {
		new GetForNewApp().result("XP000027");
	}

	public Object result(Object param) throws Exception {
		String tempPolicyNo = param.toString();
		cbranchCenter = new CbranchCenter();
		NbapplicationBean nbapp = cbranchCenter.getNbapplicationByTempPolicyNo(user, tempPolicyNo);
		System.out.println("search nbapplication tempPolicyNo "+tempPolicyNo+">>>>>>>>>>>>>>>>>>>>>> "+(nbapp!=null));
		if( nbapp == null ) return null;
		NbinsuredBean nbins = cbranchCenter.getNbinsuredByTempPolicyNo(user, tempPolicyNo);
		System.out.println("search nbinsured tempPolicyNo "+tempPolicyNo+" >>>>>>>>>>>>>>>>>>>>>> "+(nbins!=null));
		if( nbins == null ) return null;
		// The insured bean is turned into a Record so that UNW.getFullName can read the name
		// fields from it.
		Record ins = (Record)NbinsuredRecord.getRecord(nbins);
		String[] arr = {
		UNW.getFullName(ins)
		,nbapp.getPlanCode()
		,nbapp.getTempRpNo()
		,nbapp.getApproveLocation()
		,nbapp.getYymm()
		,nbapp.getApplicationNo()
		};
		// Appending the pipe only changes the loop variable, so the returned array elements carry
		// no separator.
		for(String s : arr) {
			s = s + "|";
			System.out.print(s);
		}
		return (Object)arr;
	}
}
