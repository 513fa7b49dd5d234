/*
 * Overwrites the address, tumbon and zip code of one address row in two stores: the yymm address
 * table through CunderwriteCenter and the nbaddress table through CbranchCenter. result updates
 * the first when yymm and application number are non-null and the second when a temp number is
 * non-null, each only if a row exists for the given address type and sequence. Each update gets a
 * bean of the row before the change and one after it.
 */
package rte.bl.underwrite.application;

import layout.bean.cbranch.underwrite.NbaddressBean;
import layout.bean.cbranch.underwrite.NbaddressRecord;
import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.AdrYYMMRecord;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class UpdateInvalidAddress extends MrteUsr{

	private CunderwriteCenter cunderwriteCenter;
	private CbranchCenter cbranchCenter;
	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param,0);
	}
	public static void main(String args[])throws Exception{
		(new UpdateInvalidAddress()).result(new String[]{"6010","WAP057935","XP000027","I","4","N249","00475","81000"});
	}

	public Object result(Object param)throws Exception{
		// Positions: 0 yymm, 1 application number, 2 temp number, 3 address type, 4 sequence, 5
		// address, 6 tumbon, 7 zip code.
		String[] strings = (String[])param;
		String yymm = strings[0];
		String appno = strings[1];
		String tempNo = strings[2];
		String addressType = strings[3];
		String sequence = strings[4];
		String address = strings[5];
		String tumbon = strings[6];
		String zipCode = strings[7];

		if(yymm!=null&&appno!=null){
			cunderwriteCenter = new CunderwriteCenter();
			Record fadr = cunderwriteCenter.getAdrYYMMRecordBySequence(user,yymm,appno,addressType,sequence);
			if(fadr!=null){
				System.out.println("update adr"+yymm+"@cunderwrite >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ");
				// The old bean is taken before the set calls so the update receives the previous
				// values alongside the new ones.
				AdrYYMMBean updateOldBean = AdrYYMMRecord.getAdrYYMMBean(fadr);
				fadr.set("address",address);
				fadr.set("tumbon",tumbon);
				fadr.set("zipCode",zipCode);
				cunderwriteCenter.updateAdrYYMM(user,yymm,updateOldBean,AdrYYMMRecord.getAdrYYMMBean(fadr));
			}
		}
		if(tempNo!=null){
			cbranchCenter = new CbranchCenter();
			Record fadr = cbranchCenter.getNbaddressRecord(user,tempNo,addressType,sequence);
			if(fadr!=null){
				System.out.println("update nbaddress@cbranch >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ");
				if(fadr!=null){
					NbaddressBean updateOldBean = NbaddressRecord.getNbaddressBean(fadr);
					fadr.set("address",address);
					fadr.set("tumbon",tumbon);
					fadr.set("zipCode",zipCode);
					cbranchCenter.updateNbaddress(user,updateOldBean,NbaddressRecord.getNbaddressBean(fadr));
				}
			}
		}
		return null;
	}
}
