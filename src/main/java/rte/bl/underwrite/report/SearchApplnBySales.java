/*
 * Selects applications from two monthly underwriting files that have an attachment, whose seller
 * sits under the sales unit with strid L078S, and whose address has a tumbon from a fixed list.
 * Each selected application becomes one tmp row keyed by appNo. The row holds plan, sum, premium,
 * pay date, amphur names, underwriting job status and the names of the B, D, G and L level units
 * above the seller. findDistribute and getSales both climb struct through parentStrid from the
 * seller's strid. showFileoutput then writes every row, colon-separated, to L078S.txt.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AdrFile;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.UnderwrtJob;

public class SearchApplnBySales{
	Mrecord appln;
	FileOutputStream fout = null;
	TempFile tmp;
	/**
	 * Column order here is also the output order; index 6 is payDate.
	 */
	String field[] = new String[]{"appNo","insuredName","branch", "sum", "premium","status",  
								"payDate", "amphur1", "amphur2",
								"codeB", "nameB", "codeD", "nameD", "codeG", "nameG", "codeL", "nameL", "planCode"};
	int length[] = new int[] { 9   , 90          ,4,9,9 , 8 
							  ,30, 30, 30, 10, 90, 10, 90, 10, 90, 10, 90, 4};						 
	String key[] = new String[]{"appNo"};
	SearchApplnBySales()throws Exception{
		tmp = new TempFile(field,length);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key);

		int r =0;
		AdrFile adrFile = new AdrFile();
		
		Mrecord nb;
		String filename = "5303";
		// Two passes: filename starts at 5303, then is replaced by DateInfo.previousYYMM for the
		// second file.
		for(int d=0;d<2;d++){
			System.out.println("yymm="+filename);
			appln = CFile.opens("appln"+filename+"@cunderwrite");
			for(boolean b=appln.first();b;b=appln.next()){
				// Applications with a blank attachment are never listed.
				if(appln.get("attachment").trim().length()==0) continue;
				nb = CFile.opens("nbapplication@cbranch");
				
				if(nb.equal(appln.get("tempPolicyNo"))&&findDistribute(nb.get("salesID"))){
					Mrecord adr = Masic.opens("adr"+filename+"@cunderwrite");
					boolean complete = false;
					String currentTumbon = "", permanentTumbon="";
					// Address keys are applicationNo+"I"+itoc(i) for i = 1 and 2; a missing key
					// just skips that address.
					for(int i=1;i<3;i++){
						if(!adr.equal(appln.get("applicationNo")+"I"+M.itoc(i))) continue; 
						if(M.cmps(adr.get("tumbon"),"00361")==0||
						   M.cmps(adr.get("tumbon"),"00362")==0||
						   M.cmps(adr.get("tumbon"),"00363")==0||
						   M.cmps(adr.get("tumbon"),"00364")==0||
						   M.cmps(adr.get("tumbon"),"00375")==0||
						   M.cmps(adr.get("tumbon"),"00376")==0){
						   	complete =true;
						   	// Address 1 fills currentTumbon and address 2 fills permanentTumbon.
						   	if(i==1) currentTumbon = adr.get("tumbon");
							else permanentTumbon = adr.get("tumbon");
						 }
					}
					
					if(!complete) continue;
					
						// If only address 1 matched, both amphur columns use it; if only address 2
						// matched, amphur2 is looked up with an empty tumbon.
						if(permanentTumbon.trim().length()==0) permanentTumbon = currentTumbon;
						tmp.newRecord();
						tmp.initRecord('0');
						tmp.set("appNo",appln.get("applicationNo"));
						tmp.set("branch",appln.get("branch"));
						tmp.set("insuredName",Prename.getFull(appln.get("preName"))+appln.get("firstName")+" "+appln.get("lastName"));
						tmp.set("planCode",appln.get("planCode"));
						tmp.set("sum",appln.get("lifeSum"));
						tmp.set("premium",appln.get("lifePremium"));
						tmp.set("payDate",appln.get("payDate")	);	
						tmp.set("amphur1",adrFile.amphurName(permanentTumbon));
						tmp.set("amphur2",adrFile.amphurName(currentTumbon));
						Mrecord preunder = Masic.opens("preunderwrt@cunderwrite");
						preunder.start(1);
						// status keeps the initRecord zeros when preunderwrt has no record for the
						// application.
						if(preunder.equal(appln.get("applicationNo"))){
							tmp.set("status",UnderwrtJob.getJobName(preunder.get("jobStatus")));
							System.out.println("status="+preunder.get("jobStatus"));
						}
						
						// getdistribute
						getSales(nb.get("salesID"));
						
						// getSales has already filled the code and name columns on this record
						// before it is added.
						tmp.add();
				}
			}
			filename = DateInfo.previousYYMM(filename);
		}
		int code =0;
		showFileoutput(filename);
	}	
	/**
	 * Each line starts with appNo without a leading colon; every other field is prefixed by one.
	 */
	void showFileoutput(String filename)throws Exception{
		System.out.println("----- showFileoutput -----");
		fout = new FileOutputStream("L078S.txt");
		String line;
		for(boolean b=tmp.first();b;b=tmp.next()){
			line = "";
			for(int i=0;i<field.length;i++){
				// Index 6 is payDate, written as a date.
				if(i==0) line = tmp.get(field[i]);
				else if(i==6) line +=":"+DateInfo.formatDate(1,tmp.get(field[i]));
				else line +=":"+tmp.get(field[i]);
			}
			fout.write(M.utos(line));
			fout.write(13);
			fout.write(10);
		}
		System.out.println("exit 0");
	}
	/**
	 * Index 1 maps salesID to the seller's strid. Index 0 then walks parent links until a strid
	 * equal to L078S is found. Returns false when salesID is unknown or a parent lookup fails.
	 */
	boolean findDistribute(String salesID)throws Exception{
		Mrecord struct = CFile.opens("struct@sales");
		struct.start(1);
		if(struct.equal(salesID)){
			String strid = struct.get("strid");
			struct.start(0);
			boolean eof = struct.equal(strid);
			// walk up the sales structure looking for the L078S unit
			while(eof){
				if(M.cmps("L078S",struct.get("strid").trim())==0){
					return true;
				}
				eof = struct.equal(struct.get("parentStrid"));
			}
		}
		return false;
	}
	/**
	 * On the same upward walk, each unit whose strid starts with B, D, G or L and whose salesID is
	 * in name fills codeX/nameX, e.g. a G unit sets codeG and nameG. A higher unit with the same
	 * letter overwrites a lower one.
	 */
	void getSales(String salesID)throws Exception{
		Mrecord struct = CFile.opens("struct@sales");
		Mrecord name = CFile.opens("name@sales");
		name.start(1);
		struct.start(1);
		if(struct.equal(salesID)){
			String strid = struct.get("strid");
			struct.start(0);
			boolean eof = struct.equal(strid);
			while(eof){
				if((
					struct.get("strid").charAt(0)=='B'||
					struct.get("strid").charAt(0)=='D'||
					struct.get("strid").charAt(0)=='G'||
					struct.get("strid").charAt(0)=='L'
				)&&
				  name.equal(struct.get("salesID")) ){
				  	String nameStr = "";
				  	nameStr = Prename.getFull(name.get("preName"))+name.get("firstName").trim()+" "+name.get("lastName").trim();
					tmp.set("code"+struct.get("strid").substring(0,1),struct.get("strid"));
					tmp.set("name"+struct.get("strid").substring(0,1),nameStr);
				  }
				eof = struct.equal(struct.get("parentStrid"));
			}
		}
	}
	
	/**
	 * Errors are reported only as a printed message.
	 */
	public static void main(String args[]){
		try{
			new SearchApplnBySales();
		}catch(Exception e){
			System.out.println("Error = "+e.getMessage());
		}
	}			

}
