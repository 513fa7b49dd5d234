/*
 * Both methods are static one-line hand-offs to BeanRecord. getRecord passes the bean with the
 * layout name, and getRushinfoBean casts what toBean returns for RushinfoBean.class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between RushinfoBean and a Record of rushinfo@cunderwrite.
public class RushinfoRecord {
	public static Record getRecord(RushinfoBean bean) {
		return BeanRecord.toRecord(bean, "rushinfo@cunderwrite");
	}

	public static RushinfoBean getRushinfoBean(Record record) {
		return (RushinfoBean) BeanRecord.toBean(record, RushinfoBean.class);
	}
}
