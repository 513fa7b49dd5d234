/*
 * Stateless converter: getRecord passes the bean and its layout name to BeanRecord.toRecord;
 * getNameYYMMBean casts the BeanRecord.toBean result, and getnameYYMMBean only calls
 * getNameYYMMBean, so both names give the same result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NameYYMMBean and a Record of nameYYMM@cunderwrite.
public class NameYYMMRecord {
	public static Record getRecord(NameYYMMBean bean) {
		return BeanRecord.toRecord(bean, "nameYYMM@cunderwrite");
	}

	public static NameYYMMBean getNameYYMMBean(Record record) {
		return (NameYYMMBean) BeanRecord.toBean(record, NameYYMMBean.class);
	}

	public static NameYYMMBean getnameYYMMBean(Record record) {
		return getNameYYMMBean(record);
	}
}
