// Stand-in for the framework's message box (manit.Msg), on Swing. msg(owner, text, kind, buttons):
// kind 100 information, 101 question, 103 error; buttons 0 OK only, 3 Yes and No. The answer is
// 1 for OK/Yes and 2 for No or a closed box. Without a display the text is printed and the answer
// is the setting msg.answer (default 2, the cautious No).
package manit;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

public class Msg
{
	public static int msg(Component owner, String text)
	{
		return msg(owner, text, 100, 0);
	}

	public static int msg(Component owner, String text, int kind, int buttons)
	{
		if (text == null)
			text = "";
		if (GraphicsEnvironment.isHeadless()) {
			System.out.println("[" + kind + "] " + text);
			return buttons == 3 ? Integer.parseInt(System.getProperty("msg.answer", "2")) : 1;
		}
		int type = kind == 103 ? JOptionPane.ERROR_MESSAGE : kind == 101 ? JOptionPane.QUESTION_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
		if (buttons == 3)
			return JOptionPane.showConfirmDialog(owner, text, "", JOptionPane.YES_NO_OPTION, type) == JOptionPane.YES_OPTION ? 1 : 2;
		JOptionPane.showMessageDialog(owner, text, "", type);
		return 1;
	}
}
