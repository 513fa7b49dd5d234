/*
 * Maps a W9informationBean to a Record of the layout w9information@amlo and maps a Record back to
 * the bean, both through BeanRecord.
 */
package layout.bean.amlo;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between W9informationBean and a Record of w9information@amlo.
public class W9informationRecord {
	public static Record getRecord(W9informationBean bean) {
		return BeanRecord.toRecord(bean, "w9information@amlo");
	}

	public static W9informationBean getW9informationBean(Record record) {
		return (W9informationBean) BeanRecord.toBean(record, W9informationBean.class);
	}
}
