/*
 * Compares personal-accident policy counts and premiums for a base month against the same month a
 * year earlier, and compares the two year-to-date totals. The first phase reads one daily file per
 * month, going back from the base month to month 01 and then over the same months of the previous
 * year. It tallies P and R policies into a temp file keyed by subtype plus yyyymm. The second
 * phase reads that temp file per subtype into twelve-slot rows and appends a total row.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.TempFile;
import utility.support.DateInfo;

public class RtePAStatistic extends Mrte {
    public boolean paramOK(Object param){
		return param instanceof String;	//yyyymm
    }
    public Object result(Object param) throws Exception{
        System.out.println("==================== Rte PA Statistic");
        String yearStart = (String)param;
        TempFile paStat = new TempFile(new String[]{
							   "type",
							   "yyyymm",
							   "total",
							   "premium"},new int[]{
							   1, 6, 5, 9});
        paStat.setNoOfKey(1);
        paStat.setKey(0, new String[]{"type","yyyymm"});
		// Saved because yearStart is rewritten after each year pass, and the report phase needs
		// the original base month.
		String yyyymmbase = yearStart.substring(0,6);
        String yyyymm = yearStart;
		for(int yy=2;yy>0;yy--){ //2 years
            // Each pass restarts from the base month number, so with month 03 the pass reads
            // months 03, 02 and 01 via previousMonth.
            for(int mm=Integer.parseInt(yearStart.substring(4,6));mm>0;mm--){
                System.out.println("yyyymm = "+yyyymm+" "+(mm-1)+" "+(yy-1));
                Mrecord daily = Masic.opens("daily"+yyyymm+"@cunderwrite");
                Masic.opens("histpa@mstpolicy");
                boolean found = daily.first();
                while(found){
					if(daily.get("policyType").charAt(0)!='P' &&
					   daily.get("policyType").charAt(0)!='R'){
						found=daily.next();
						continue;	//PA only
					}
                    // P policies count as subtype N. R policies are split by age through
                    // changeType, and a record whose age it cannot map is skipped.
                    String subType = "N";
					if(daily.get("policyType").charAt(0)=='R'){
						subType = changeType(daily.get("age"));
						if(subType.length()==0){
							System.out.println("age eeor = "+
											   daily.get("policyNo"));
							found=daily.next();
							continue;
						}
					}
                    // On a key hit the five-digit count is incremented and the premium, padded to
                    // nine digits, is added. Otherwise a new row starts at 00001.
                    if(paStat.equal(subType+yyyymm)){
                        paStat.set("total",M.inc(paStat.get("total")));
                        paStat.set("premium",M.setlen(M.addnum(
										paStat.get("premium"),
                                        M.setlen(daily.get("totalPremium"),9))
              								  ,9));
                        paStat.update();
                    }else{
					   paStat.newRecord();
					   paStat.set("type",subType);
					   paStat.set("yyyymm",yyyymm);
					   paStat.set("total","00001");
					   paStat.set("premium",M.setlen(daily.get("totalPremium"),9));
					   paStat.add();
                    }
                   found=daily.next();
                }
                yyyymm = DateInfo.previousMonth(yyyymm);
				daily.close();
            }
			// Moves to the same month of the previous year so the second pass covers the matching
			// months a year back.
			yearStart = M.dec(yearStart.substring(0,4))+yearStart.substring(4,6);
			yyyymm = yearStart;
        }
        boolean found = paStat.first();
        while(found){
            System.out.println("yyyymm = "+paStat.get("yyyymm")+" "+
                               paStat.get("type")+" "+
                               paStat.get("total")+" "+
                               paStat.get("premium"));
            found=paStat.next();
        }
		Vector typeVec = new Vector();
        String subTypeArr[] = new String[]{"N","A","B","C","D","E","F"};
		String sumResultArr[] = new String[]{"0","0","0","0","0",
											 "0","0","0","0","0",
											 "0","0"};
        // Per subtype, slots 0/1 and 3/4 hold counts and premiums for the base month and the same
        // month a year back. Slots 6/7 and 9/10 hold the year-to-date counts and premiums. Slots
        // 2, 5, 8 and 11 hold the percent change of the two slots before them.
        for(int i=0;i<subTypeArr.length;i++){
			String subTypeArea[] = new String[]{"0","0","0","0","0",
												"0","0","0","0","0",
												"0","0"};
            if(paStat.equal(subTypeArr[i]+yyyymmbase.substring(0,6))){
				subTypeArea[0] = paStat.get("total");
				subTypeArea[3] = M.rshift(paStat.get("premium"),3,'0');
            }
            if(paStat.equal(subTypeArr[i]+
							M.dec(yyyymmbase.substring(0,4))+
							yyyymmbase.substring(4,6))){
                subTypeArea[1] = paStat.get("total");
				subTypeArea[4] = M.rshift(paStat.get("premium"),3,'0');
            }
            // Percent change is (current - previous) * 100 / previous to two places; for example,
            // counts 120 and 100 give 20.00.
            subTypeArea[2] = M.divide(M.multiply(
									  M.subnum(subTypeArea[0],
											   subTypeArea[1]),
                                              "100",2),
									 subTypeArea[1], 2);
            subTypeArea[5] = M.divide(M.multiply(
									  M.subnum(subTypeArea[3],
											   subTypeArea[4]),
										  "100",2),
									 subTypeArea[4], 2);
			String beforeYyyymm = M.dec(yyyymmbase.substring(0,4));
            // Positions at the first key at or after the bare subtype letter, so the loop walks
            // that subtype's months in key order and breaks at the next letter.
            found = paStat.great(subTypeArr[i]);
            while(found){
				if(!(paStat.get("type").compareTo(subTypeArr[i])==0)){
                    break;
                }
				if(paStat.get("yyyymm").substring(0,4).compareTo(
                   yyyymmbase.substring(0,4))==0){
					subTypeArea[6] = M.addnum(subTypeArea[6],
											  paStat.get("total"));
					subTypeArea[9] = M.addnum(subTypeArea[9],
											  paStat.get("premium"));
                }
				if(paStat.get("yyyymm").substring(0,4).compareTo(
										beforeYyyymm)==0){
					subTypeArea[7] = M.addnum(subTypeArea[7],
											  paStat.get("total"));
					subTypeArea[10] = M.addnum(subTypeArea[10],
											  paStat.get("premium"));
                }
                found=paStat.next();
            }
			subTypeArea[9] = M.rshift(subTypeArea[9],3,'0');
			subTypeArea[10] = M.rshift(subTypeArea[10],3,'0');
            subTypeArea[8] = M.divide(M.multiply(
									  M.subnum(subTypeArea[6],
											   subTypeArea[7]),
                                              "100",2),
									 subTypeArea[7], 2);
            subTypeArea[11] = M.divide(M.multiply(
									  M.subnum(subTypeArea[9],
											   subTypeArea[10]),
										  "100",2),
									 subTypeArea[10], 2);
			// Plain slots accumulate across subtypes. Percent slots are recomputed from the
			// running totals in ii-2 and ii-1, which the ascending loop has already updated, so
			// after the last subtype they reflect the grand totals.
			for(int ii=0;ii<subTypeArea.length;ii++){
				if(ii==2 || ii==5 || ii==8 || ii==11){
					sumResultArr[ii] = M.divide(
										M.multiply(
											M.subnum(sumResultArr[ii-2],
													 sumResultArr[ii-1]),
													  "100",2),
                                            sumResultArr[ii-1],2);
				}else{
					sumResultArr[ii] = M.addnum(sumResultArr[ii],
												subTypeArea[ii]);
				}
			}
			typeVec.add(subTypeArea);
        }
		// The result has seven subtype rows, in N, A to F order, followed by the total row.
		if(typeVec!=null) typeVec.add(sumResultArr);
        return typeVec;
    }
	/**
	 * Ages 2 to 6 map to A to E and ages above 6 map to F. Ages of 1 or less map to an empty
	 * string, which the caller logs and skips.
	 */
	String changeType(String age){
		switch(M.ctoi(age)){
			case 2: return "A";
			case 3: return "B";
			case 4: return "C";
			case 5: return "D";
			case 6: return "E";
			default: if(M.ctoi(age)>6)
						return "F";
					 else return "";
		}
	}
}
