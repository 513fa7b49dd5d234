/*
 * Turns an address given as a Vector of strings into a coded street string plus a tambon id and
 * zip code, as an Mrte handler. paramOK accepts only a Vector; result resets vAddress and calls
 * encodingAddress. encodingAddress opens the address tables, builds the code string with getCode,
 * then walks the province, amphur and tambon tables using the change normalizers. Each matching
 * tambon appends a triple of code string, tambon id and zip to vAddress, so the result can be
 * empty or hold several triples.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class EncodeAddress extends Mrte {
	private Vector vAddress;
	private Mrecord mprovince, mamphur, mtambon, mzip, mtambonzip;
	private Mrecord msoi, psoi, mtanon, ptanon, mvill, pvill;

	public boolean paramOK(Object param){
		System.out.println("in bl paramOK");
		if(param instanceof Vector){
			System.out.println("return true");
			return true;
		}else{
			System.out.println("return false");
			return false;
		}
	}

	/**
	 * A new Vector is made per call; the input must hold at least 13 strings, or elementAt throws
	 * before any table is opened.
	 */
	public Object result(Object param) throws Exception{
		System.out.println("in bl result");
		Vector addData = (Vector)param;
		System.out.println("in bl before new vector");
		vAddress = new Vector();
		System.out.println("in bl before call encodingAddress");
		encodingAddress(addData);
		return vAddress;
	}

	void encodingAddress(Vector addData){
		String place = (String)addData.elementAt(0);
		String number = (String)addData.elementAt(1);
		String moo = (String)addData.elementAt(2);
		String building = (String)addData.elementAt(3);
		String floor = (String)addData.elementAt(4);
		String room = (String)addData.elementAt(5);
		String village = (String)addData.elementAt(6);
		String soi = (String)addData.elementAt(7);
		String road = (String)addData.elementAt(8);
		String tambon = (String)addData.elementAt(9);
		String amphur = (String)addData.elementAt(10);
		String province = (String)addData.elementAt(11);
		String zipCode = (String)addData.elementAt(12);
			System.out.println("in bl number:"+number);
			System.out.println("in bl moo:"+moo);
			System.out.println("in bl building:"+building);
			System.out.println("in bl village:"+village);
			System.out.println("in bl amphur:"+amphur);
			System.out.println("in bl province:"+province);
			System.out.println("in bl zipCode:"+zipCode);
		try{
			openFile();
			System.out.println("after open File");
			// Missing tambon, amphur or province is only logged, and encoding continues.
			if(isBlank(tambon) || isBlank(amphur) || isBlank(province)){
				printStub("not enought info");
			}
			String addr = "";
				// Each non-blank part becomes one line of code letter, value and newline; e.g.
				// number 12 and moo 3 give lines N12 and M3, the layout invalidAddr checks.
				// Village, soi and road become their table id when known.
				addr += getCode(null,null,"N",number);
				addr += getCode(null,null,"M",moo);
				addr += getCode(null,null,"B",building);
				addr += getCode(null,null,"R",room);
				addr += getCode(null,null,"F",floor);
				addr += getCode(null,null,"P",place);
				addr += getCode(mvill,pvill,"V",village);
				addr += getCode(msoi,psoi,"S",soi);
				addr += getCode(mtanon,ptanon,"A",road);
				
			if(!mprovince.equal(changeProvince(province))){
				printStub("province not found "+province);
			}
			System.out.println("province --------------------");
			String provinceID = mprovince.get("id");
			// mamphur is positioned on the first amphur of the province and read while its
			// province field still matches.
			boolean aok = mamphur.equal(provinceID);
			while(aok && mamphur.get("province").compareTo(provinceID)==0){
				String am;
				System.out.println("amphur --------------------");
				am = changeAmphur(amphur,provinceID,mprovince.get("name"));
				if(mamphur.get("name").trim().compareTo(am.trim())==0){
					String amphurID = mamphur.get("id");
					// A blank tambon falls back to the normalized amphur name.
					tambon = changeTambon(tambon,am,provinceID).trim();
					boolean tok = mtambon.equal(amphurID);
					System.out.println("amphur --------------------");
					while(tok && mtambon.get("amphur").compareTo(amphurID)==0){
						if(mtambon.get("name").trim().compareTo(tambon)==0){
							String tambonID = mtambon.get("id");
							// A zip from tambonzip overrides the input; otherwise the input is
							// trimmed and cut to five characters, e.g. " 10110x" becomes 10110.
							if(mtambonzip.equal(tambonID)){
								zipCode = mtambonzip.get("zip");
							}else{
								if(zipCode.trim().length()>=5){
									zipCode = zipCode.trim().substring(0,5);
								}else{
									zipCode = zipCode.trim();
								}
							}
							vAddress.addElement(addr.trim());
							vAddress.addElement(tambonID);
							vAddress.addElement(zipCode);
						}
						tok = mtambon.next();
					}
				}
				aok = mamphur.next();
				System.out.println("tumbon not found "+tambon);
			}
		}catch(Exception e){
			// Any exception, including one from a table that openFile left unopened, ends encoding
			// with this message and keeps the triples already added.
			System.out.println("amphur not found "+amphur);
		}
	}

	/**
	 * Strips a leading amphur prefix by its literal length and maps the two capital-district forms
	 * to the bare literal. It then removes the first minor-district marker found: at the start the
	 * marker is cut and the rest trimmed, and elsewhere it is spliced out.
	 */
	private String changeAmphur(String am,String pvid, String pvName){
		if(am.indexOf(M.stou("อ."))==0){
			am = am.substring(2);
		}else if(am.indexOf(M.stou("อำเภอ"))==0){
			am = am.substring(5);
		}else if(am.indexOf(M.stou("เขต"))==0){
			am = am.substring(3);
		}
		
		if(am.compareTo(M.stou("เมือง")+pvName)==0){
			return M.stou("เมือง");
		}else if(am.compareTo(M.stou("เมืองฯ"))==0){
			return M.stou("เมือง");
		}

		String kText[] = {M.stou("(กิ่ง)"),M.stou("กิ่งอ."),M.stou("กิ่ง อ."),M.stou("กิ่ง.อ.")};
		for(int i=0;i<kText.length;i++){
			int kIndex;
			int len=kText[i].length();
			if((kIndex=am.indexOf(kText[i]))==0){
				return am.substring(len).trim();
			}else if(kIndex>0){
				return am.substring(0,kIndex)+am.substring(kIndex+len);
			}
		}
		return am;
	}

	/**
	 * Strips a leading tambon or Bangkok subdistrict prefix after trimming; an empty value returns
	 * the amphur name instead.
	 */
	private String changeTambon(String tm,String am, String pvid){
		tm = tm.trim();
		if(tm.length()==0){
			return am;
		}else if(tm.indexOf(M.stou("ต."))==0){
			tm = tm.substring(2);
		}else if(tm.indexOf(M.stou("แขวง"))==0){
			tm = tm.substring(4);
		}
		return tm;
	}

	/**
	 * A value containing the Bangkok literal or equal to one of its abbreviations maps to the full
	 * Bangkok name; otherwise a leading province prefix is removed.
	 */
	private String changeProvince(String pv){
		if(pv.indexOf(M.stou("กรุงเทพ"))>=0
		||pv.compareTo(M.stou("กทม."))==0
		||pv.compareTo(M.stou("กทม"))==0){
			return M.stou("กรุงเทพมหานคร");
		}
		if(pv.indexOf(M.stou("จ."))==0){			
			return pv.substring(2);
		}
		return pv;
	}

	/**
	 * With no table the name is used as is, and a name found in the master table becomes its id. A
	 * name missing from both tables is inserted into the pending table and used as is, so later
	 * calls find it there.
	 */
	private String getCode(Mrecord file,Mrecord filep,String code,String name){
		if(isBlank(name)){
			return "";
		}else if(file==null){
			return code+name+"\n";	
		}else if(file.equal(name)){
			return code+file.get("id")+"\n";
		}else if(filep==null || filep.equal(name)){
			return code+name+"\n";
		}else{
			filep.set("name",name);
			filep.insert();
			return code+name+"\n";
		}
	}

	/**
	 * Treats empty, whitespace-only or a lone dash as blank; a null text throws
	 * NullPointerException.
	 */
	private boolean isBlank(String text){
		if(text.trim().length()==0 || text.trim().compareTo("-")==0){
			return true;
		}
		return false;
	}

	/**
	 * Exceptions are swallowed, so a failed open leaves later fields null, and the error surfaces
	 * in encodingAddress; start(1) is called only on the seven tables that are looked up, not on
	 * zip or the pending tables.
	 */
	private void openFile(){
		try{
			mprovince = CFile.opens("address","province");
			mamphur   = CFile.opens("address","amphur");
			mtambon   = CFile.opens("address","tambon");
			mzip      = CFile.opens("address","zip");
			mtambonzip = CFile.opens("address","tambonzip");
			msoi      = CFile.opens("address","soi");
			psoi      = CFile.opens("address","psoi");
			mtanon   = CFile.opens("address","tanon");
			ptanon   = CFile.opens("address","ptanon");
			mvill     = CFile.opens("address","village");
			pvill     = CFile.opens("address","pvillage");
			mprovince.start(1);
			mamphur.start(1);
			mtambon.start(1);
			mtambonzip.start(1);
			msoi.start(1);
			mtanon.start(1);
			mvill.start(1);
		}catch(Exception e){
		}
	}

	//----------------------------------------------
	// H E L P   M E T H O D S S
	//----------------------------------------------
	void printStub(String msg){
		System.out.println(msg);
	}
}
