/*
 * Both static methods delegate to BeanRecord and keep no state. toBean's result is cast to
 * ControldistributeBean, and the layout is named by a fixed literal.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ControldistributeBean and a Record of controldistribute@cunderwrite.
public class ControldistributeRecord {
	public static Record getRecord(ControldistributeBean bean) {
		return BeanRecord.toRecord(bean, "controldistribute@cunderwrite");
	}

	public static ControldistributeBean getControldistributeBean(Record record) {
		return (ControldistributeBean) BeanRecord.toBean(record, ControldistributeBean.class);
	}
}
