/*
 * Console helpers for the restructure menu. The constructor wraps standard input in a reader, menu
 * prints the options through set, and get prompts and returns the typed line. main only constructs
 * the object.
 */
package rte.bl.underwrite.restructure;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** <p> Console menu of the restructure processes.</p>
    <p> File System: n/a</p>
    == */
public class RestructureMenu {
    
    BufferedReader bin;

    public static void main(String[] args) {
        try {
            RestructureMenu menu = new RestructureMenu();
        }
        catch (Exception e) {e.printStackTrace();}
    }

    private RestructureMenu()
        throws Exception
    {
        bin = new BufferedReader(new InputStreamReader(System.in));
    }

    private void menu() {
        set("------------------");
        set("Restructure Menu");
        set("------------------");
        set("1. Update Portbook");
        set("2. Update Pedigree");
        set("3. Create restructure file");
        set("4. Insert tmppreunderwrt");
        set("5. Conclude Data");
        set("6. Create report");

    }

    public void set(String s) {
        System.out.println(s);
    }

    /**
     * The prompt is followed by " : " on the same line; readLine returns null once standard input
     * has ended.
     */
    public String get(String prompt)
        throws Exception
    {
        System.out.print(prompt+" : ");
        return bin.readLine();
    }

}
