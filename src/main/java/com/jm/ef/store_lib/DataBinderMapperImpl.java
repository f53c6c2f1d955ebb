/*
 * Resolves data binding objects for this module's layouts. A layout resource id is mapped to a
 * small local number from 1 to 26, that number picks a switch case, and the view's tag is checked
 * against the expected "layout/<name>_0" string before the matching binding class is built.
 * getLayoutId does the reverse trip from tag string to resource id, and convertBrIdToString turns
 * a bindable-property id into its name. All lookup tables are static, filled once in class
 * initializers, shared by every instance and only read afterwards. Layout ids outside this module
 * yield null from getDataBinder and 0 from getLayoutId.
 */
package com.jm.ef.store_lib;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the framework's DataBinderMapper, so the data binding runtime can query it by layout id
 * or by tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because 0 is what SparseIntArray.get returns for an absent
   * key, and getDataBinder treats anything not above 0 as outside this module. Each constant must
   * equal the value put for its layout in the static block below.
   */
  private static final int LAYOUT_ACTIVITYADDRESSMANAGE = 1;

  private static final int LAYOUT_ACTIVITYEDITADDFRESS = 2;

  private static final int LAYOUT_ACTIVITYEXCHANGEORDER = 3;

  private static final int LAYOUT_ACTIVITYGOODSBACKAPPLY = 4;

  private static final int LAYOUT_ACTIVITYGOODSCLASSIFY = 5;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 6;

  private static final int LAYOUT_ACTIVITYGOODSEXCHANGEAPPLY = 7;

  private static final int LAYOUT_ACTIVITYGOODSSEARCH = 8;

  private static final int LAYOUT_ACTIVITYLOGISTICSINFO = 9;

  private static final int LAYOUT_ACTIVITYMYORDER = 10;

  private static final int LAYOUT_ACTIVITYNICESHOWORDER = 11;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 12;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 13;

  private static final int LAYOUT_ACTIVITYPAYTYPE = 14;

  private static final int LAYOUT_ACTIVITYSERVICEAFTER = 15;

  private static final int LAYOUT_ACTIVITYSERVICETYPE = 16;

  private static final int LAYOUT_ACTIVITYSHOWORDER = 17;

  private static final int LAYOUT_ACTIVITYSHOWPICTURE = 18;

  private static final int LAYOUT_ACTIVITYSTOREUSER = 19;

  private static final int LAYOUT_ACTIVITYSUREORDER = 20;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 21;

  private static final int LAYOUT_ACTIVTYLOGIISTICS = 22;

  private static final int LAYOUT_FRAGMENTORDERLIST = 23;

  private static final int LAYOUT_FRAGMENTSTORE = 24;

  private static final int LAYOUT_ITEMSERVICEAFTER = 25;

  private static final int LAYOUT_LAYOUTTOOLBARCOMMON = 26;

  /**
   * Maps R.layout resource ids to the local numbers above; the initial capacity of 26 matches the
   * number of entries put into it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // These literal values duplicate the LAYOUT_ constants, so renumbering one side without the
    // other would send a layout to the wrong switch case, where its tag check would then throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_manage, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_addfress, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ex_change_order, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_back_apply, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_classify, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_exchange_apply, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_search, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_info, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nice_show_order, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_success, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_type, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_after, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_type, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_order, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_picture, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_user, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sure_order, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activty_logiistics, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_after, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_common, 26);
  }

  /**
   * Builds the binding for a single root view. Returns null when layoutId is not one of this
   * module's layouts, throws when the view's tag is missing or does not match the layout, and
   * otherwise returns a new binding object on each call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing keys come back as 0, which the next check rejects.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other
      // modules' layouts never reach the tag exceptions.
      final Object tag = view.getTag();
      // A null tag leaves nothing to match against the expected layout string, so no binding class
      // can be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.activity_pay_type maps to 14, selecting LAYOUT_ACTIVITYPAYTYPE; the tag
      // must then equal "layout/activity_pay_type_0" for ActivityPayTypeBindingImpl to be built.
      // Every case follows the same check-then-construct pattern.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRESSMANAGE: {
          // equals is called on the literal, so a tag of any other type simply fails the match
          // instead of throwing a ClassCastException.
          if("layout/activity_address_manage_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityAddressManageBindingImpl(component, view);
          }
          // A known layout id with a different tag is reported as an illegal argument carrying the
          // tag actually received.
          throw new IllegalArgumentException("The tag for activity_address_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITADDFRESS: {
          if("layout/activity_edit_addfress_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityEditAddfressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_addfress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGEORDER: {
          if("layout/activity_ex_change_order_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityExChangeOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ex_change_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSBACKAPPLY: {
          if("layout/activity_goods_back_apply_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityGoodsBackApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_back_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSCLASSIFY: {
          if("layout/activity_goods_classify_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityGoodsClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if("layout/activity_goods_detail_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSEXCHANGEAPPLY: {
          if("layout/activity_goods_exchange_apply_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityGoodsExchangeApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_exchange_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSSEARCH: {
          if("layout/activity_goods_search_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityGoodsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICSINFO: {
          if("layout/activity_logistics_info_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityLogisticsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDER: {
          if("layout/activity_my_order_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNICESHOWORDER: {
          if("layout/activity_nice_show_order_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityNiceShowOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nice_show_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if("layout/activity_order_detail_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSUCCESS: {
          if("layout/activity_pay_success_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYTYPE: {
          if("layout/activity_pay_type_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEAFTER: {
          if("layout/activity_service_after_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityServiceAfterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_after is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICETYPE: {
          if("layout/activity_service_type_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityServiceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWORDER: {
          if("layout/activity_show_order_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityShowOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWPICTURE: {
          if("layout/activity_show_picture_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityShowPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREUSER: {
          if("layout/activity_store_user_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityStoreUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUREORDER: {
          if("layout/activity_sure_order_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivitySureOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sure_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_web_view_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVTYLOGIISTICS: {
          if("layout/activty_logiistics_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ActivtyLogiisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activty_logiistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if("layout/fragment_order_list_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORE: {
          if("layout/fragment_store_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.FragmentStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEAFTER: {
          if("layout/item_service_after_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.ItemServiceAfterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_after is invalid. Received: " + tag);
        }
        // Last of the 26 entries; adding a layout means adding a constant, a lookup entry, a case
        // here and an InnerLayoutIdLookup key together.
        case  LAYOUT_LAYOUTTOOLBARCOMMON: {
          if("layout/layout_toolbar_common_0".equals(tag)) {
            return new com.jm.ef.store_lib.databinding.LayoutToolbarCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_common is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, since the table holds just 1 to 26 and each of
    // those cases either returns or throws.
    return null;
  }

  /**
   * Overload for layouts with several root views; only the tag of views[0] is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] index below is always
    // in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout with a non-null tag still ends at the final
      // return null; for this module a multi-root request either throws on a null tag or yields
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a binding tag to its R.layout id, for example "layout/fragment_store_0"
   * gives R.layout.fragment_store.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same "not in this module" value used by
    // INTERNAL_LAYOUT_ID_LOOKUP.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the HashMap is
    // filled only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR property id into its name; ids absent from InnerBrLookup come back as null from
   * SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call holding one new instance of the base adapters mapper, so the
   * framework also consults that library's mapper for layouts and ids this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in its own nested class so it is built only when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Keys are BR values and each name matches the BR field with the same number, for example 4
      // is storeUser.
      sKeys.put(0, "_all");
      sKeys.put(1, "img");
      sKeys.put(2, "address");
      sKeys.put(3, "data");
      sKeys.put(4, "storeUser");
      sKeys.put(5, "name");
      sKeys.put(6, "user");
      sKeys.put(7, "specif");
      sKeys.put(8, "info");
    }
  }

  /**
   * Keys are the same tag strings checked in getDataBinder and values the matching R.layout ids;
   * both tables must stay in step so a tag resolved here is accepted there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      sKeys.put("layout/activity_address_manage_0", com.jm.ef.store_lib.R.layout.activity_address_manage);
      sKeys.put("layout/activity_edit_addfress_0", com.jm.ef.store_lib.R.layout.activity_edit_addfress);
      sKeys.put("layout/activity_ex_change_order_0", com.jm.ef.store_lib.R.layout.activity_ex_change_order);
      sKeys.put("layout/activity_goods_back_apply_0", com.jm.ef.store_lib.R.layout.activity_goods_back_apply);
      sKeys.put("layout/activity_goods_classify_0", com.jm.ef.store_lib.R.layout.activity_goods_classify);
      sKeys.put("layout/activity_goods_detail_0", com.jm.ef.store_lib.R.layout.activity_goods_detail);
      sKeys.put("layout/activity_goods_exchange_apply_0", com.jm.ef.store_lib.R.layout.activity_goods_exchange_apply);
      sKeys.put("layout/activity_goods_search_0", com.jm.ef.store_lib.R.layout.activity_goods_search);
      sKeys.put("layout/activity_logistics_info_0", com.jm.ef.store_lib.R.layout.activity_logistics_info);
      sKeys.put("layout/activity_my_order_0", com.jm.ef.store_lib.R.layout.activity_my_order);
      sKeys.put("layout/activity_nice_show_order_0", com.jm.ef.store_lib.R.layout.activity_nice_show_order);
      sKeys.put("layout/activity_order_detail_0", com.jm.ef.store_lib.R.layout.activity_order_detail);
      sKeys.put("layout/activity_pay_success_0", com.jm.ef.store_lib.R.layout.activity_pay_success);
      sKeys.put("layout/activity_pay_type_0", com.jm.ef.store_lib.R.layout.activity_pay_type);
      sKeys.put("layout/activity_service_after_0", com.jm.ef.store_lib.R.layout.activity_service_after);
      sKeys.put("layout/activity_service_type_0", com.jm.ef.store_lib.R.layout.activity_service_type);
      sKeys.put("layout/activity_show_order_0", com.jm.ef.store_lib.R.layout.activity_show_order);
      sKeys.put("layout/activity_show_picture_0", com.jm.ef.store_lib.R.layout.activity_show_picture);
      sKeys.put("layout/activity_store_user_0", com.jm.ef.store_lib.R.layout.activity_store_user);
      sKeys.put("layout/activity_sure_order_0", com.jm.ef.store_lib.R.layout.activity_sure_order);
      sKeys.put("layout/activity_web_view_0", com.jm.ef.store_lib.R.layout.activity_web_view);
      sKeys.put("layout/activty_logiistics_0", com.jm.ef.store_lib.R.layout.activty_logiistics);
      sKeys.put("layout/fragment_order_list_0", com.jm.ef.store_lib.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_store_0", com.jm.ef.store_lib.R.layout.fragment_store);
      sKeys.put("layout/item_service_after_0", com.jm.ef.store_lib.R.layout.item_service_after);
      sKeys.put("layout/layout_toolbar_common_0", com.jm.ef.store_lib.R.layout.layout_toolbar_common);
    }
  }
}
