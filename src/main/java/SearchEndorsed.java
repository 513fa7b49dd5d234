/*
 * Lists endorsements for policies whose rider-offer receipts were entered on a given date, writing
 * one CRLF-ended line per endorsement to AR_<date>.txt. Each rider-offer row's rpNo is looked up
 * in orctrl, irctrl and wrctrl, in that order. The first hit whose policy exists in its master
 * table sets the shared master and receipt fields used for the rest of that iteration.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class SearchEndorsed {
	final static long serialVersionUID = 25550720001L;

	Mrecord master;
	Mrecord receipt, enrider, rider;
	
	public SearchEndorsed(String date) throws Exception{
		Mrecord rideroffer = CFile.opens("dsubmit_rideroffer@receipt");
		Mrecord orctrl = CFile.opens("orctrl@receipt");
		Mrecord irctrl = CFile.opens("irctrl@receipt");
		Mrecord wrctrl = CFile.opens("wrctrl@receipt");
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		Mrecord indmast = CFile.opens("indmast@mstpolicy");
		Mrecord whlmast = CFile.opens("whlmast@mstpolicy");
		rider = CFile.opens("rider@mstpolicy");
		enrider = CFile.opens("endorsedrider@cunderwrite");
		Mrecord endorsed = CFile.opens("endorsed@cunderwrite");
		Mrecord address = CFile.opens("address@mstperson");
		Mrecord name = CFile.opens("name@mstperson");
		
		FileOutputStream fout = new FileOutputStream("AR_"+date+".txt");
		
		// The scan starts at the first row for date and stops at the first row whose sysDate
		// differs, so it relies on rows being grouped by date.
		for(boolean res = rideroffer.equal(date);res && rideroffer.get("sysDate").equals(date);res = rideroffer.next()){
			if(orctrl.equal(rideroffer.get("rpNo")) && ordmast.equal(orctrl.get("policyNo"))){
				master = ordmast;
				receipt = orctrl;
			}else if(irctrl.equal(rideroffer.get("rpNo")) && indmast.equal(irctrl.get("policyNo"))){
				master = indmast;
				receipt = irctrl;
			}else if(wrctrl.equal(rideroffer.get("rpNo")) && whlmast.equal(wrctrl.get("policyNo"))){
				master = whlmast;
				receipt = wrctrl;
			}else{
				continue;
			}
			
			// Only receipts whose currentStatus starts with B, E or P go on.
			if("BEP".indexOf(receipt.get("currentStatus").charAt(0)) < 0) continue;
			
			// The loop ends as soon as policyNo changes. Rows whose endorseDate does not start
			// with 255606 are skipped.
			for(boolean res2 = endorsed.great(receipt.get("policyNo"));res2 && endorsed.get("policyNo").equals(receipt.get("policyNo"));res2 = endorsed.next()){
				if(M.cmps(endorsed.get("endorseDate").substring(0,6),"255606") != 0) continue;
				
				// A missing address or name row leaves those fields empty instead of skipping the
				// line.
				String[] address2L = new String[]{"",""};
				String zipCode = "";
				if(address.equal(master.get("contactAddressID"))){
					address2L = AddressFnc.format2LineAddress(address.get("address"),address.get("tumbon"));
					zipCode = address.get("zipCode");
				}
				
				String name2 = "";
				if(name.equal(master.get("nameID"))){
					name2 = Prename.getAbb(name.get("preName"))+" "+name.get("firstName")+" "+name.get("lastName");
				}
				
				fout.write(M.utos(receipt.get("policyNo")+":"+name2+":"+DateInfo.formatDate(1,endorsed.get("endorseDate"))+":"+address2L[0]+":"+address2L[1]+":"+zipCode));
				fout.write(13);
				fout.write(10);
			}
		}	
		
	}
	
	
	
	
	public static void main(String[] args){
		try{
			new SearchEndorsed(args[0]);
		}catch(Exception e){
			System.out.println("Error : "+e.getMessage());
		}
	}
}
