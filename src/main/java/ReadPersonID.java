import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;

/**
 * ข้อมูล "หมายเลขบัตรของผู้เอาประกันมีตัวอักษรด้วย" เขียนลง ForeignerID.csv
 */

public class ReadPersonID {

	Mrecord mst;
	TempFile temp;

	public static void main(String[] args) {
		new ReadPersonID();
	}

	/**
	 * All work runs from the constructor, so creating the object produces the CSV file.
	 */
	ReadPersonID(){
		readFile();
	}

	public void readFile(){
		try{
			// Field widths follow the name order: referenceID 13, policyNo 8, firstName 50,
			// lastName 50, birthDate 8, sex 1, beneficiary 200, effectiveDate 8.
			temp = new TempFile(new String [] {
										"referenceID","policyNo","firstName","lastName","birthDate","sex","beneficiary","effectiveDate"
								  		},
								  		new int []{13,8,50,50,8,1,200,8});
			temp.setNoOfKey(1);
			temp.setKey(0, new String []{"referenceID"});
			// Each add() after this reuses the same record buffer, and every field is overwritten
			// before each add, so no value carries over between rows.
			temp.newRecord();temp.initRecord('0');

			Mrecord person = Masic.opens("person@mstperson");person.start(1);
			Mrecord name = Masic.opens("name@mstperson");name.start(1);
			Mrecord beneficiary = Masic.opens("beneficiary@mstperson");
			String [] fileName = new String [] {"ord","ind","whl"};
			String compStartWith = "",tlStartWith = "",thaiStartWith = "",signStartWith = "";
			String [] keyList = new String [] {"1","2","3","4","5"};

			int count = 0;
			/* referenceID ที่ขึ้นต้นด้วยตัวอักษร A-Z */
			String [] arrayString = new String [] {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
			// Scans person by key 1 once per letter A to Z, so only reference IDs that start with
			// a letter are visited.
			for(int outLoop = 0 ; outLoop < arrayString.length ; outLoop ++){
				// great() positions past the letter itself, and the first key that no longer
				// starts with that letter ends the run for that letter.
				for(boolean next = person.great(arrayString[outLoop]);next;next = person.next()){
					if(person.get("referenceID").charAt(0) != arrayString[outLoop].charAt(0))
						break;
					// IDs of at least 4 characters that start with TL, COMP or THA are skipped;
					// the length check keeps substring(0,4) from throwing on shorter IDs.
					if(person.get("referenceID").trim().length() >= 4
						&& (person.get("referenceID").substring(0,2).equals("TL")
					 	|| person.get("referenceID").substring(0,4).equals("COMP")
					 	|| person.get("referenceID").substring(0,3).equals("THA"))) continue;
					// Only IDs of the full 13-character length are reported.
					if(person.get("referenceID").trim().length() < 13) continue;
					String personID = person.get("personID");
					// One person can have several name records, and each name can hold policies in
					// all three policy files.
					for(boolean nextNameID = name.equalGreat(personID) ; nextNameID;nextNameID = name.next()){
						if(name.get("personID").compareTo(personID) != 0) break;
						String nameID = name.get("nameID");
						for(int innerLoop = 0 ; innerLoop < fileName.length ; innerLoop++){
							mst = CFile.opens(fileName[innerLoop]+"mast@mstpolicy");
							mst.start(1);
							for(boolean nextPolicy = mst.equalGreat(nameID); nextPolicy;nextPolicy = mst.next()){
								if(mst.get("nameID").compareTo(nameID) != 0)
									break;
								// The policy type is the upper-cased first letter of the file
								// name, so "ord" gives "O"; it prefixes the policy number in the
								// beneficiary key.
								String policyType = fileName[innerLoop].substring(0,1).toUpperCase();
								System.out.println("========= "+policyType);
								String stringBene = "";
								boolean nextBene = beneficiary.great(policyType+mst.get("policyNo"));
								while(nextBene
									  && beneficiary.get("policyType").equals(policyType)
									  && beneficiary.get("policyNo").equals(mst.get("policyNo"))
								){
									// Beneficiaries are joined as "first last:" with a trailing
									// colon, so the colon-separated CSV gets extra fields; the
									// text is limited by the 200-character beneficiary field.
									stringBene += beneficiary.get("firstName").trim()+" "+beneficiary.get("lastName").trim()+":";
									nextBene = beneficiary.next();
								}
								System.out.println("=== "+mst.get("policyNo")+" : "+person.get("referenceID")+":"+beneficiary.get("sequence")+" : "+beneficiary.get("firstName")+" : "+beneficiary.get("policyNo")+":::"+stringBene);
								temp.set("referenceID",person.get("referenceID"));
								temp.set("policyNo",mst.get("policyNo"));
								temp.set("firstName",name.get("firstName").trim());
								temp.set("lastName",name.get("lastName").trim());
								temp.set("birthDate",person.get("birthDate"));
								temp.set("sex",person.get("sex"));
								temp.set("effectiveDate",mst.get("effectiveDate"));
								temp.set("beneficiary",stringBene);
								temp.add();
							}
						}
					}
					System.out.println("COUNT : "+(++count));
				}
				// Writing sits inside the letter loop, so ForeignerID.csv is rewritten from the
				// whole temp file after each letter and holds everything collected so far.
				writeData(temp);
			}
		}catch(Exception e){
			e.printStackTrace();
			System.out.println("ERROR : "+e.getMessage());
		}
	}

	public void writeData(TempFile temp){
		try{
			FileOutputStream text = new FileOutputStream("ForeignerID.csv");
			text.write(M.utos("policyNo:firstName:lastName:referenceID:birthDate:sex:effectiveDate:beneficiary"));
			// Every line ends in CR LF.
			text.write(13);text.write(10);

			for(boolean next = temp.first();next;next = temp.next()){
				text.write(M.utos(temp.get("policyNo").trim()+":"+
							temp.get("firstName").trim()+":"+
							temp.get("lastName").trim()+":"+
							temp.get("referenceID").trim()+":"+
							temp.get("birthDate").trim()+":"+
							temp.get("sex").trim()+":"+
							temp.get("effectiveDate").trim()+":"+
							temp.get("beneficiary").trim()));
				text.write(13);text.write(10);
			}

		}catch(Exception e){
			e.printStackTrace();
			System.out.println("ERROR : "+e.getMessage());
		}
	}

}
