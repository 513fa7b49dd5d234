/*
 * Rewrites each of the files EZ 53, EZ 54 and EZ 55 into a copy named with "(edit)", extending
 * every line with branch name, nCode and a region chain. Each trimmed line is used whole as an
 * ordmast key. findWhichRegion walks the sales structure for the policy's salesID and leaves nCode
 * in a field that the constructor reads afterwards, so that call must come before the line is
 * built.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.prename.Prename;

/** 
 *     เพิ่มชื่อสาขา, nCode และสายงานขาย ต่อท้ายแต่ละบรรทัดของไฟล์ EZ
 * */
public class SearchDetailPlanEZ2{
	Mrecord ord,sname,bf;
	
	public SearchDetailPlanEZ2() throws Exception{
		
		String[] fileName = new String[]{"EZ 53","EZ 54","EZ 55"}; 
				
		sname = Masic.opens("name@sales");
		sname.start(1);
		ord = Masic.opens("ordmast@mstpolicy");
		bf = Masic.opens("brafile@commontable");
		
		for(int i=0;i<fileName.length;i++){
			System.out.println("fileName : "+fileName[i]);
			
			RandomAccessFile fin = new RandomAccessFile(fileName[i]+".txt","r");
			FileOutputStream fout = new FileOutputStream(fileName[i]+"(edit).txt");
			
			for(String text = fin.readLine();text != null;text = fin.readLine()){
				String newtext = "";
				if(ord.equal(text.trim())){
					String regionName = findWhichRegion(ord.get("salesID"));
					String branchName = "";
					// A missing branch leaves branchName empty, but the line still gets all three
					// added fields.
					if(bf.equal(ord.get("branch"))){
						branchName = bf.get("branchName");
					}
					
					newtext = text+";"+branchName+";"+nCode+";"+regionName;
				}else{
					newtext = text+";";	//ถ้าไม่เจอใน master ให้เพิ่ม ; เพื่อ format ที่ถูกต้อง
				}
				fout.write(M.utos(newtext+"\n"));
			}
			
		}
		
		
	}
	
	String nCode = "";
	
	/**
	 * Returns the chain as repeated childStrId:full name: pairs. It starts from the structure row
	 * found for the salesID and climbs through parentStrid.
	 */
	String findWhichRegion(String salesID) throws Exception{
		Mrecord struct = CFile.opens("struct@sales");
		struct.start(1);
		
		nCode = "";
		String structId = "00000";
		String regionName = "";
		
		//หา structureId จาก salesId: หยุดที่ record ของ salesId อื่น หรือ strid ที่ขึ้นต้นด้วย B/A
		for(boolean res = struct.equal(salesID); res;res = struct.next()){
			if(!(M.cmps(salesID,struct.get("salesID")) == 0)){
				break;
			}
			
			if(struct.get("strid").charAt(0) == 'B' || struct.get("strid").charAt(0) == 'A'){
				structId = struct.get("strid");
				break;
			}
		}
		// If the loop ends without a B or A row, structId keeps its default.
		
		struct.start(0);
		//เอา structureId ไปไล่หา parent ที่เป็น G/H/L/N
		String childStrId = "";
		boolean res2 = struct.equal(structId);
		// Climbs until a parentStrid lookup fails. Each row whose strid starts with G, H, L or N
		// adds every name@sales row for its salesID. nCode is overwritten at each such row whose
		// parent starts with N, so the highest one wins.
		while(res2){
					
			if(struct.get("strid").charAt(0) == 'G' || struct.get("strid").charAt(0) == 'H' || struct.get("strid").charAt(0) == 'L' || struct.get("strid").charAt(0) == 'N'){
				childStrId = struct.get("strid");
				if(struct.get("parentStrid").charAt(0) == 'N'){
					String parentStrId = struct.get("parentStrid");
					if(parentStrId.charAt(1) == '2'){
						// Characters 2 and 3 of the parent strid are passed with "10" to M.subnum.
						// An 'M' is prefixed when character 1 is '2'.
						nCode = "M"+M.edits(M.subnum(parentStrId.substring(2, 4),"10"));	//ตำแหน่งที่ 2-4 ให้เป็น group
					}else{
						nCode = M.edits(M.subnum(parentStrId.substring(2, 4),"10"));
					}
				}
				
				boolean res3 = sname.equal(struct.get("salesID"));
				while(res3){
					if(!sname.get("salesID").equals(struct.get("salesID"))) break;
					regionName.trim();
					regionName += childStrId+":"+Prename.getFull(sname.get("preName"))+sname.get("firstName")+" "+sname.get("lastName")+":";
					res3 = sname.next();
				}
			}
			res2 = struct.equal(struct.get("parentStrid"));
		}
		
		return regionName;
	}


	public static void main(String[] args){
		try{
			new SearchDetailPlanEZ2();
		}catch(Exception e){
			System.out.println("Error : " + e.getMessage());
		}
		
		
	}

}
