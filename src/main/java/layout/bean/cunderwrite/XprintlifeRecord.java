/*
 * Maps XprintlifeBean to and from a Record of the xprintlife@cunderwrite layout, passing the bean
 * or record to BeanRecord.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between XprintlifeBean and a Record of xprintlife@cunderwrite.
public class XprintlifeRecord {
	public static Record getRecord(XprintlifeBean bean) {
		return BeanRecord.toRecord(bean, "xprintlife@cunderwrite");
	}

	public static XprintlifeBean getXprintlifeBean(Record record) {
		return (XprintlifeBean) BeanRecord.toBean(record, XprintlifeBean.class);
	}
}
