/*
 * Draws a blank form onto this view, chosen by a form code. Most fixed codes hand the view to a
 * form class, AGE and HIV prefixes pass on a year or a suffix, the two FATCA codes draw a
 * full-page image, and any other code is read from a .form file. That file's directory depends on
 * the PCL setting and the iskawish flag. main draws first, then renders the pages through the
 * default print queue renderer.
 */
package underwrite.view;

import java.awt.Image;
import java.io.FileInputStream;

import manit.M;
import manit.Mview;
import manit.PrintQueue;

import underwrite.book.FormCoronary;
import underwrite.report.FormACCD;
import underwrite.report.FormSAIL;
import underwrite.report.FormSTDF;
import underwrite.report.PrintDisclosureMed;

import utility.support.DateInfo;

public class BlankForm extends Mview {
    /**
     * Set once in the constructor; drawForm(boolean, String) takes its first four characters as
     * the default year, so it must hold at least four characters.
     */
    private String today;

    public static void main(String[] args) {
        BlankForm prn = new BlankForm();
        prn.drawForm(args);
        System.setProperty("PRINTER", "laser,raster,default");
        // Renders pages 0 through getPageCount() - 1 inclusive: with three saved pages, pages 0, 1
        // and 2 are printed.
        PrintQueue.renderer("default").render(prn, 0, prn.getPageCount() - 1);
    }

    public BlankForm() {
        today = DateInfo.sysDate();
    }

    public void drawForm(String[] a) {
    }

    public void drawForm(String a) {
        drawForm(false, a);
    }

    public void drawForm(boolean iskawish, String s) {
        drawForm(iskawish, s, today.substring(0, 4));
    }

    public void drawForm(boolean iskawish, String s, String yy) {
        System.out.println("Form code=" + s);
        // compareTo(...) == 0 is an exact string match, and a null code throws here. Both
        // disclosure codes reach the same class.
        if ((s.compareTo(Form.DISCLOSE) == 0) || (s.compareTo(Form.DISCLOSE_CH) == 0)) {
            new PrintDisclosureMed(iskawish, this);
        } else if (s.compareTo(Form.CORONARY) == 0) {
            new FormCoronary(this);
        } else if (s.compareTo(Form.OLD_PE) == 0) {
            new ApplyMemo(this).drawView(iskawish);
        } else if (s.compareTo(Form.ADDQ) == 0) {
            new FormHealthQuestionaire(this).drawView(iskawish);
        } else if (s.compareTo(Form.UTOQ) == 0) {
            new FormUterus(this).drawView(iskawish);
        } else if (s.compareTo(Form.EMPQ) == 0) {
            new FormEmployer(this).drawView(iskawish);
        } else if (s.compareTo(Form.HPTQ) == 0) {
            new FormWriter(this).financialInformation3(iskawish);
        } else if (s.compareTo(Form.GHTH) == 0) {
            new FormGuarantee(this).printForm();
        } else if (s.compareTo(Form.AUTH) == 0) {
            new ViewAttorney(this).printForm();
        } else if (s.compareTo(Form.OCC) == 0) {
            new FormOccupation(this).printForm();
        } else if (s.compareTo(Form.ACCD) == 0) {
            new FormACCD(this).drawView(iskawish);
        } else if (s.compareTo(Form.SAIL) == 0) {
            new FormSAIL(this).drawView();
        } else if (s.compareTo(Form.STDF) == 0) {
            new FormSTDF(this).drawView();
        } else if (s.startsWith("AGE")) {
            new ViewAgeTable(this, yy);
        } else if (s.startsWith("HIV")) {
            // substring(3) strips the three-letter prefix: "HIV12" passes "12".
            new VHIVPlace(this, s.substring(3));
        } else if (s.compareTo("FATCA") == 0) {
        	  System.out.println("--------- FATCA --------- ");
		// Failures in the FATCA drawing are printed and not passed to the caller.
		try{
		    printFatcaForm();
		} catch(Exception e){
		    System.out.println("ERROR : "+ e.getMessage());   
		}
        } else if (s.compareTo("TKFATCA") == 0) {
        	  System.out.println("--------- TAKAFUL FATCA --------- ");
		try{
		    printTkFatcaForm();
		} catch(Exception e){
		    System.out.println("ERROR : "+ e.getMessage());   
		}
        } else {
            java.io.FileInputStream fto = null;
            try {
                // other codes are loaded from a .form file under the view directory
                String path = M.classPath("underwrite") + "view/";
                System.out.println("path = " + path);

                // Four directories are possible, for example pclformislam/ when PCL is on and
                // iskawish is true, or formfile/ when both are off.
                if (DateInfo.isPCL()) {
                    if (iskawish) {
                        path = path + "pclformislam/";
                    } else {
                        path = path + "pclformfile/";
                    }
                } else {
                    if (iskawish) {
                        path = path + "formislam/";
                    } else {
                        path = path + "formfile/";
                    }
                }
                System.out.println("path+filename : " + path + s + ".form");
                // With code "ABC", no PCL and iskawish false, this opens <underwrite
                // classpath>view/formfile/ABC.form.
                fto = new java.io.FileInputStream(path + s + ".form");
                ViewElement ve = new ViewElement();
                ve.loadFromFile(fto);
                ve.drawView(this);
                fto.close();

            } catch (Exception e) {
                System.out.println("Error OPEN FILE " + s + " Error e :" + e.getMessage());
            
            }
        }
    	
    }

    
    /**
     * Shared by both FATCA methods; each call overwrites it with its own image.
     */
    Image img = null;
    /* Method untuk print laporan FATCA */
    private void printFatcaForm() throws Exception {
      try{
	      // Each FATCA form is one page: reset, offset by setLocation, draw the image at 21 by
	      // 29.7, then savePage.
	      reset();
	      setLocation(0f,.2f);

	      img = loadImage(M.classPath("underwrite") +  "view/fatca.png");   
	      // savePage runs even when loadImage returns null, so a blank page is still saved.
	      if(img!=null)drawImage(img,21f,29.7f);	      
	      savePage();
      }       
      catch(Exception e){
    	  System.out.println("ERROR : "+ e.getMessage());   
      }
    	
    }
    /* Method untuk print TAKAFUL FATCA */
    private void printTkFatcaForm() throws Exception {
      try{
	      reset();
	      setLocation(0f,.2f);

	      // Same page steps as printFatcaForm, using tkfatca.png from the same view directory.
	      img = loadImage(M.classPath("underwrite") +  "view/tkfatca.png");   
	      if(img!=null)drawImage(img,21f,29.7f);	      
	      savePage();
      }       
      catch(Exception e){
    	  System.out.println("ERROR : "+ e.getMessage());   
      }
    	
    }
    
    
}
