/*
 * Saves, updates or deletes a row in clinic_propose, depending on the first character of arr[0].
 * '1' inserts a new case under the next reference number and returns that number. '2' updates the
 * case found by refNo plus inDate. Any other value deletes the case found by refNo after start(2).
 * setField copies the person, dates, doctor and remark from arr into the shared propose record and
 * derives the price from the remark list.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSaveCasePropose extends Mrte{
	/**
	 * Opened in result and filled by setField, so setField may only run after result has opened
	 * it.
	 */
	Mrecord propose;

	public boolean paramOK(Object param){	
		return CheckParam.checkObjectArray(param, 9);
	}
	public Object result(Object param)throws Exception{
		System.out.println("-------- RteSaveCasePropose --------");
		String[] arr=(String[])param;
		System.out.println(
			 "type="+arr[0]+
			 "  refNo="+arr[1]+
			 "  name="+arr[2]+
			 "  inDate="+arr[5]+
			 "  outDate="+arr[6]+		
			 "  Doctor="+arr[7]+
			 "  remark="+arr[8]
		);
		String type =arr[0],refNo=arr[1];
		propose = CFile.opens("clinic_propose@cunderwrite");
		if(type.charAt(0)=='1'){		
			// The first case gets C000001; later ones take M.inc of the last record's referenceNo.
			String referenceNo="C000001";
			if(propose.last()){
				referenceNo=M.inc(propose.get("referenceNo"));
			}
			setField(arr,"1",referenceNo);
			if(!propose.insert())throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
			// Only the insert branch returns the new reference number; the update and delete
			// branches return an empty string.
			return (referenceNo);
		}else if(type.charAt(0)=='2'){
			if(propose.equal(refNo+arr[5])){	
				// Type "2" leaves referenceNo and inDate untouched; together they form the key
				// used to find this record.
				setField(arr,"2","");
				if( !propose.update())throw new Exception(M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
			}
		}else{
				propose.start(2);
			if(propose.equal(refNo))if( !propose.delete() )throw new Exception(M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
		}
		return "";
	}
	void setField(String[] arr,String type,String refNo){
		if(type.charAt(0)=='1'){
			 propose.set("referenceNo",refNo); 
			 propose.set("inDate",arr[5]);	
		}
		 propose.set("preName",arr[2]); 
		 propose.set("firstName",arr[3]);
		 propose.set("lastName",arr[4]);		
		 propose.set("outDate",arr[6]);
		 propose.set("doctor",arr[7]);
		 propose.set("remark",arr[8]);
		 // Price starts at 500, and each comma-separated remark item adds a fixed amount when it
		 // equals one of four labels; blank or unmatched items add nothing. E.g. only the item
		 // ending in Resting EKG gives 500 + 200 = 700, and an empty remark splits into one blank
		 // item and stays 500.
		 String p ="500";
		 String[] xa = arr[8].split(",");
		 for(int i=0;i<xa.length;i++){
			 System.out.println("xray="+xa[i]);
			 if(xa[i].trim().length()==0)
			 			p=M.addnum(p,"0.00");	 
			else if(M.cmps(xa[i].trim(),M.stou("\u00bf\u00d4\u00c5\u00ec\u00c1 x - ray"))==0)
								 p=M.addnum(p,"100.00");
			else if(M.cmps(xa[i].trim(),M.stou("\u00a1\u00c3\u00d2\u00bf Resting EKG"))==0)
								 p=M.addnum(p,"200.00");
			else if(M.cmps(xa[i].trim(),M.stou("\u00a1\u00c3\u00d2\u00bf EX. EKG"))==0)
								 p=M.addnum(p,"350.00");
			else if(M.cmps(xa[i].trim(),M.stou("\u00a1\u00c3\u00d2\u00bf Echocardiogram"))==0)
								 p=M.addnum(p,"500.00");
			System.out.println(p); 
		 }
		 System.out.println("price ="+p);
		 propose.set("price",p);	 
	}
}
