/*
 * Builds a gift mailing list from the dmapplication5309 records. An application is kept when its
 * policy exists in ordmast or indmast, its policyStatus1 is not '#', and its annualised premium
 * reaches 10000. Each kept application becomes a temp row with the holder's name, a two-line
 * address, the zip code and a gift label chosen by how many 90- and 92-series policies the holder
 * owns. The constructor sets ordmast1/indmast1 to key 1 for nameID searches, then calls
 * startCreateFile and writeFile.
 */
package rte.bl.underwrite.directmarketing;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;

public class DMNewCase {
	Mrecord ordmast,indmast,dmapp,mast,addr,name,ordmast1,indmast1;
	TempFile temp;
	DMNewCase(){
		try{
			ordmast = CFile.opens("ordmast@mstpolicy");
			ordmast1 = CFile.opens("ordmast@mstpolicy");
			name = CFile.opens("name@mstperson");
			indmast = CFile.opens("indmast@mstpolicy");
			indmast1 = CFile.opens("indmast@mstpolicy");
			dmapp = CFile.opens("dmapplication5309@cunderwrite");
			addr = CFile.opens("address@mstperson");

			ordmast1.start(1);
			indmast1.start(1);
			
			startCreateFile();	
			writeFile();	
		}catch(Exception e){
			System.out.println("Error:"+e.getMessage());
		}
	}
	/**
	 * Sets mast to ordmast if policyNo is found there, otherwise to indmast. If neither has it,
	 * mast keeps its earlier value.
	 */
	void openfile(String policyNo) throws Exception{
		if(ordmast.equal(policyNo)) mast = ordmast;
		else if(indmast.equal(policyNo)) mast = indmast;
	}
	private void startCreateFile() throws Exception{
		String[] fieldName = {"policyNo","name","address1","address2","zipCode","gif"};
		int[] lenField = {8,100+50,150+50,150+50,5,100};
		temp = new TempFile(fieldName,lenField);
		temp.setNoOfKey(1);
		temp.setKey(0,new String[]{"policyNo"});
		
		boolean st;
			
		dmapp.start(1);
		for(st=dmapp.first();st;st=dmapp.next()){
			int gif = 0;
			Record mast = null;
			// The matched record is copied into a local Record named mast, which hides the field
			// of the same name inside this loop.
			if(ordmast.equal(dmapp.get("policyNo")))
				mast = ordmast.copy();
			else if(indmast.equal(dmapp.get("policyNo")))
				mast = indmast.copy();
			else
				continue;
			if(mast.get("policyStatus1").equals("#")) continue;
			String premium = getPremium(dmapp.get("lifePremium"),dmapp.get("riderPremium"),dmapp.get("mode"));
			// Applications under 10000 a year are skipped. For example, life 700 plus rider 200 in
			// mode 0 gives 900 × 12 = 10800 and is kept.
			if(M.cmps(premium,"10000")==-1){
				continue;
			}
				
			String nameID = mast.get("nameID");
			boolean sv; 
			if(name.equal(nameID)){
				// count the holder's 9xxxxxxx policies to choose the gift
				for(sv=ordmast1.equalGreat(nameID);sv;sv=ordmast1.next()){
					if(!nameID.equals(ordmast1.get("nameID"))) break;
					// The comparisons are strict, so ordmast counts numbers above 90000000 and
					// below 92000000, and indmast counts 92000001–92999999.
					if(M.cmps(ordmast1.get("policyNo"),"90000000")==1 &&
							M.cmps(ordmast1.get("policyNo"),"92000000")==-1){
						gif++;
					}
				}
				for(sv=indmast1.equalGreat(nameID);sv;sv=indmast1.next()){
					if(!nameID.equals(indmast1.get("nameID"))) break;
					if(M.cmps(indmast1.get("policyNo"),"92000000")==1 &&
							M.cmps(indmast1.get("policyNo"),"93000000")==-1){
						gif++;
					}
				}
				String sGif = "";
				// A count of 0 or 1 selects the first gift label, and 2 or more selects the
				// second.
				if(gif<=1)sGif = M.stou("หน้ากาก");
				else if(gif>=2)sGif = M.stou("หน้ากากและ เสื้ออินทรีย์แดง");
				// When no address matches, address1, address2 and zipCode are left blank.
				if(addr.equal(mast.get("contactAddressID"))){
					String[] address = AddressFnc.format2LineAddress(addr.get("address"),addr.get("tumbon"));
					temp.set("address1",address[0]);
					temp.set("address2",address[1]);
					temp.set("zipCode",addr.get("zipCode"));
				}else{
					temp.set("address1","");
					temp.set("address2","");
					temp.set("zipCode","");
				}
				temp.set("policyNo",dmapp.get("policyNo"));
				temp.set("name",Prename.getFull(name.get("preName"))+name.get("firstName")+"  "+name.get("lastName"));
				temp.set("gif",sGif);
				temp.add();
			}
			
		}
	}
	
	/**
	 * Adds life and rider premium, then scales by mode: 0 by 12, 2 by 2, 4 by 3, and 1 or 9 by 1.
	 * Any other mode returns "0", which the caller's 10000 threshold then rejects.
	 */
	public String getPremium(String life,String rider,String mode){
		String sumPremium = M.addnum(life,rider);
		String sReturn = "0";
		if(mode.equals("0"))
			sReturn = M.multiply(sumPremium,"12",0);
		else if(mode.equals("1"))
			sReturn = M.multiply(sumPremium,"1",0);
		else if(mode.equals("2"))
			sReturn = M.multiply(sumPremium,"2",0);
		else if(mode.equals("4"))
			sReturn = M.multiply(sumPremium,"3",0);
		else if(mode.equals("9"))
			sReturn = M.multiply(sumPremium,"1",0);
		return sReturn;
	}
	/**
	 * Writes a header and one pipe-separated line per temp row in the temp file's key order
	 * (policyNo), each converted by M.utos and written directly to fout.
	 */
	public void writeFile() throws Exception{
		FileOutputStream fout = new FileOutputStream("ReportProject1045.csv");
		BufferedOutputStream bout = new BufferedOutputStream ( fout );
		PrintStream pr = new PrintStream (  bout);
		String data = "เลขที่กรมธรรม์|ชื่อ - นามสกุล |ที่อยู่ 1|ที่อยู่ 2|รหัสไปรษณีย์|ของขวัญ\n";
		fout.write(M.utos(data));
		for(boolean st=temp.first();st;st=temp.next()){
		data = temp.get("policyNo")+"|"+temp.get("name")+"|"+
			temp.get("address1")+"|"+temp.get("address2")+"|"+
			temp.get("zipCode")+"|"+temp.get("gif")+"\n";
		fout.write(M.utos(data));
		}
	}
	public static void main(String[] args) throws Exception {
		new DMNewCase();
	}

}
