/*
 * Writes a semicolon-separated report to CompensateID.txt covering reference IDs whose linked
 * policies disagree on birth date or sex. The cid cursor drives the outer scan. For each reference
 * that is numeric and 13 digits long as a number, cid1 collects every compensate ID sharing it.
 * The code then follows each collected ID through person, name and the three policy masters
 * (ordmast, whlmast, indmast) to gather one row per policy. A group is written only when its rows
 * differ in birth date or sex.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

public class TxtCompensateID {
   public static void main(String[] args) {
   	try{
   		System.out.println("--------------0---------------");
   	 	new TxtCompensateID();
   	}catch(Exception e){
   		System.out.println("Error :"+e.getMessage());
   	}
   }
   
	/**
	 * All the work runs in the constructor; an exception ends the run and main prints only its
	 * message.
	 */
	TxtCompensateID ()throws Exception{
		System.out.println("--------------0.1---------------");
		
		FileOutputStream txt = new FileOutputStream("CompensateID.txt");
	
		
		Mrecord cid  = Masic.opens("compensateid@mstperson");
		Mrecord cid1  = Masic.opens("compensateid@mstperson");
		Mrecord ps  = Masic.opens("person@mstperson");
		Mrecord name  = Masic.opens("name@mstperson");
		Mrecord name1  = Masic.opens("name@mstperson");
		
		Mrecord ord  = Masic.opens("ordmast@mstpolicy");
		Mrecord whl  = Masic.opens("whlmast@mstpolicy");
		Mrecord ind  = Masic.opens("indmast@mstpolicy");
		
		// Every cursor uses key 1, and each lookup below relies on equal followed by next while
		// the key field still matches.
		cid.start(1);
		cid1.start(1);
		ps.start(1);
		name.start(1);
		name1.start(1);
		ord.start(1);
		whl.start(1);
		ind.start(1);
		boolean i;
		for(i = cid.first();i;i=cid.next()){
			Vector vdata = new Vector();
			String sCom = cid.get("referenceID");
			System.out.println("---------->> "+cid.get("referenceID"));
			if(M.numeric(cid.get("referenceID"))){	
				System.out.println("--------------0.2---------------"+M.ctol(cid.get("referenceID"))+" length  "+(""+M.ctol(cid.get("referenceID"))).length());
				// M.ctol drops leading zeros, so a reference qualifies only when its numeric value
				// has exactly 13 digits.
				if((""+M.ctol(cid.get("referenceID"))).length()==13){
					System.out.println("--------------0.3---------------"+ps.get("personID"));
					System.out.println("--------------0.4---------------------------------------------------------------------->>"+cid.get("compensateID"));
					
					Vector vpsID = new Vector();	
					
					// The outer cursor cid advances in step with cid1 while the loop walks the
					// rows that share the reference, so those rows are not visited again as new
					// groups.
					boolean y = cid1.equal(sCom);
					
					// collect all compensate IDs sharing this reference ID, advancing the outer cursor past them
					while(y && sCom.compareTo(cid1.get("referenceID"))==0){	
						vpsID.add(cid1.get("compensateID"));
						i=cid.next();
						y = cid1.next();
					}
					// The person rows matched here all carry sCom, so this adds sCom itself to the
					// list unless it is already one of the compensate IDs.
					y = ps.equal(sCom);
					while(y && sCom.compareTo(ps.get("referenceID"))==0){	
						if(!vpsID.contains(ps.get("referenceID")))
							vpsID.add(ps.get("referenceID"));
						y = ps.next();
					}
					
					// Steps the outer cursor back one row so the for loop's next() lands on the
					// first row of the following reference.
					i=cid.previous();
						
					// Each ID is looked up as a person referenceID, each person's names are
					// scanned, and each name's policies in all three masters become one row:
					// policy, effective date, first and last name, person, sex, birth date and ID.
					for(int l=0;l<vpsID.size();l++){
						String comp = (String)vpsID.get(l);	
						
						boolean x;
							x = ps.equal(comp);
							while(x && comp.compareTo(ps.get("referenceID"))==0){	
								boolean a;
								a = name.equal(ps.get("personID"));
								while(a && ps.get("personID").compareTo(name.get("personID"))==0){
										System.out.println("--------------1---------------"+ps.get("personID"));
										boolean j = ord.equal(name.get("nameID"));
									while(j && name.get("nameID").compareTo(ord.get("nameID"))==0){	
										System.out.println(ps.get("personID")+"------------ 2 ----------------"+name.get("nameID"));
										vdata.add(new String[]{ord.get("policyNo"),ord.get("effectiveDate")
											,name.get("firstName"),name.get("lastName"),ps.get("personID")
											,ps.get("sex"),ps.get("birthDate"),comp});
										j=ord.next();
									}
													
									j = whl.equal(name.get("nameID"));
									while(j && name.get("nameID").compareTo(whl.get("nameID"))==0){	
										System.out.println("--------------3---------------");	
										vdata.add(new String[]{whl.get("policyNo"),whl.get("effectiveDate")
											,name.get("firstName"),name.get("lastName"),ps.get("personID")
											,ps.get("sex"),ps.get("birthDate"),comp});
										j=whl.next();
									}
									j = ind.equal(name.get("nameID"));
									while(j && name.get("nameID").compareTo(ind.get("nameID"))==0){
										System.out.println("--------------4---------------");	
											vdata.add(new String[]{ind.get("policyNo"),ind.get("effectiveDate")
												,name.get("firstName"),name.get("lastName"),ps.get("personID")
												,ps.get("sex"),ps.get("birthDate"),comp});
										j=ind.next();
									}
								a = name.next();
							}
							x = ps.next();										
						}
					}	
						// The first row with a non-blank birth date sets the baseline, and the
						// first later row differing in birth date or sex sets flag; e.g. rows (M,
						// 1970) and (F, 1970) set it.
						boolean flag=false;
						String birthDate="";
						String sex="";
						for(int b=0;b<vdata.size();b++){
							String[] comp = (String[])vdata.get(b);
						
							System.out.println(" birthDate >>>>>> "+birthDate+" Ps BirthDate >>>>> "+comp[6]);
							if(birthDate.trim().length()==0){
								birthDate=comp[6].trim();
								sex=comp[5].trim();
							}
							System.out.println("-------- brithDate -------- "+birthDate+"-------- sex --------- "+sex);
							if(!(birthDate.equals(comp[6].trim())&&sex.equals(comp[5].trim()))){
								System.out.println("chk birthDate && sex");
								flag=true;
								break;
							}
						}
						if(flag){
							if(vdata.size()>1){
							System.out.println("--------------5---------------");
								for(int b=0;b<vdata.size();b++){
									System.out.println("--------------6---------------");
									String[] data = (String[])vdata.get(b);
									String line ="";
									String place = "";
									// Policies whose first two characters are 20, 21, 22 or 80 are
									// marked "H"; all others are marked "P".
									String placeid = data[0].substring(0,2).trim();
									if(placeid.equals("20") || placeid.equals("21") 
											|| placeid.equals("22") || placeid.equals("80")){
										place="H";									
									}else {
										place="P";												
									}
									// Fields are policy, effective date, both names separated by
									// two spaces, birth date, sex, the outer cursor's reference
									// ID, the compensate ID, the place mark and the person ID.
									line = data[0]+";"+DateInfo.formatDate(1,data[1])+";"+data[2]+"  "+data[3]+";"+DateInfo.formatDate(1,data[6])+";"+data[5]+";"+cid.get("referenceID")+";"+data[7]+";"+place+";"+data[4]+"\n";
									txt.write(M.utos(line));
								}
							}
						}
						
				}
			}
		}
	}

}
