/*
 * Builds a batch of underwriting MIS reports as PDF files for one period. It loops over branch
 * areas "0" to "6", and for each area it draws every view and writes it out. Most views go through
 * savePdf, which shortens the period and renames area "0" to "all" in the file name. The
 * turnaround and service reports are rendered straight to Mpdf streams with their full period and
 * raw area code. Year-based views get only the first four characters of the period.
 */
package routine.underwrite.mis;

import java.io.FileOutputStream;

import manit.Mview;
import manit.pdf.Mpdf;

import routine.underwrite.mis.view.VNBGrowth;
import routine.underwrite.mis.view.VProductivity;
import routine.underwrite.mis.view.VRGNBGrowth;
import routine.underwrite.mis.view.VRGServiceTime;
import routine.underwrite.mis.view.VServiceTime;
import routine.underwrite.mis.view.VUService;

import utility.support.DateInfo;

public class Mis6 {
    /**
     * Prefix for every output file name; left empty, files land in the working directory.
     */
    String path = "";
    public static void main(String [] args){
	try{
	    // With no argument, the period is the first six characters of the date one month before
	    // today; any first argument is used as given.
	    String period = null;
	    if(args.length > 0)
	        period = args[0];
	    else
	        period = DateInfo.nextMonth(DateInfo.sysDate(), -1).substring(0,6);
	    new Mis6(period);
	}catch(Exception e){
	    // Any exception from any report ends the whole run, because the branch loop sits inside
	    // the constructor.
	    System.out.println("Exception = "+e.getMessage());
	    e.printStackTrace();
	}
    }
    public Mis6(String period)throws Exception{
	// Area "0" is the one savePdf writes as "all".
	String [] branchArea = {"0","1","2","3","4","5","6"};
	for(int i=0;i<branchArea.length;i++){
	    VNBGrowth nbgrowth = (new VNBGrowth(period));
	    nbgrowth.drawView(branchArea[i]);
	    savePdf(nbgrowth,period,branchArea[i],"nbgrowth");

	    VRGNBGrowth rggrowth = (new VRGNBGrowth(period));
	    rggrowth.drawView(branchArea[i]);
	    savePdf(rggrowth,period,branchArea[i],"rggrowth");

	    // Three service-time views, one each for "O", "I" and "P", built over the four-character
	    // year prefix only.
	    VRGServiceTime O = (new VRGServiceTime(period.substring(0,4),"O"));
	    VRGServiceTime I = (new VRGServiceTime(period.substring(0,4),"I"));
	    VRGServiceTime P = (new VRGServiceTime(period.substring(0,4),"P"));
	    O.drawView(branchArea[i]);
	    I.drawView(branchArea[i]);
	    P.drawView(branchArea[i]);
	    // Year-based views pass four characters, so savePdf keeps the last two of them;
	    // six-character periods keep their last four.
	    savePdf(O,period.substring(0,4),branchArea[i],"oservice");
	    savePdf(I,period.substring(0,4),branchArea[i],"iservice");
	    savePdf(P,period.substring(0,4),branchArea[i],"pservice");

	    VServiceTime svtime = (new VServiceTime(period.substring(0,4)));
	    svtime.drawView(branchArea[i]);
	    savePdf(svtime,period.substring(0,4),branchArea[i],"svtime");

	    VUService uservice = (new VUService(period));
	    uservice.drawView(branchArea[i]);
	    savePdf(uservice,period,branchArea[i],"uservice");

	    VProductivity product = (new VProductivity(period));
	    product.drawView(branchArea[i]);
	    savePdf(product,period,branchArea[i],"product");

	    PrintUnderwriteTurnAroundTime turnaround = new PrintUnderwriteTurnAroundTime(
		    period, branchArea[i]);
	    // These two reports bypass savePdf and are rendered on legal-size landscape pages, from
	    // page 0 through getPageCount()-1, with the full period and the raw area code in the name.
	    Mpdf M1 = null;
	    FileOutputStream Fout = new FileOutputStream(path + "turnaround" +
		    period + "_" + branchArea[i] + ".pdf");
	    M1 = new Mpdf(Fout);
	    M1.landscape();
	    M1.setPageSize(8.5, 14);
	    M1.render(turnaround, 0, turnaround.getPageCount()-1);

	    PrintUnderwriteServiceTime service = new PrintUnderwriteServiceTime(
		    period, branchArea[i]);
	    Mpdf M2 = null;
	    Fout = new FileOutputStream(path + "service" + period + "_" +
					branchArea[i] + ".pdf");
	    M2 = new Mpdf(Fout);
	    M2.landscape();
	    M2.setPageSize(8.5, 14);
	    M2.render(service, 0, service.getPageCount()-1);

	    PrintUnderwriteAvgTime average1 = new PrintUnderwriteAvgTime(
		    period, branchArea[i]);
	    savePdf(average1,period,branchArea[i],"average");
	}
	System.out.println("exit 0");
    }
    /**
     * Logs the page count, then maps area "0" to "all" and drops the first two period characters
     * before building the file name.
     */
    private void savePdf(Mview view,String period,String branchArea,String name)throws Exception{
	System.out.println(branchArea + " " + period + " " + name+" page ="+view.getPageCount());
	if(branchArea.compareTo("0")==0)branchArea = "all";
	SavePdf.savePdf(true,view,path +name+period.substring(2)+"_"+ branchArea + ".pdf");
    }
}
