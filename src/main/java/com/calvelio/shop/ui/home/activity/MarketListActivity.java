/*
 * Lets the user pick a store from a list shown beside a Tencent map, then saves that choice to the
 * server and hands it back to the caller. On start it reads the "market", "lat" and "lng" extras.
 * With usable coordinates it fetches nearby stores and centers the map there; otherwise it runs a
 * device location lookup that only centers the map. Tapping a row marks only that row selected,
 * keeps it in clickedItem and pins the map on it, while the search button refetches the list by
 * store name. Tapping tv_sel saves clickedItem, publishes its name through GlobalParamers and
 * EventBus, and finishes with RESULT_OK.
 */
package com.calvelio.shop.ui.home.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvelio.shop.R;
import com.calvelio.shop.application.Constants;
import com.calvelio.shop.map.TencentLocationHelper;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.MarketListManager;
import com.calvelio.shop.ui.home.adapter.MarketListAdapter;
import com.calvelio.shop.ui.mine.Bean.MatchedStoreHomeBean;
import com.calvelio.shop.ui.mine.Bean.MatchedStoreHomeBody;
import com.calvelio.shop.ui.mine.Bean.SaveMatchedStoreBody;
import com.calvelio.shop.ui.video.event.StopNameEvent;
import com.calvelio.shop.util.GlobalParamers;
import com.calvelio.shop.util.KeyBroadUtil;
import com.google.gson.Gson;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to camera changes so that each finished pan, zoom or animation triggers a
 * reverse-geocode of the new map center in searchPoi.
 */
public class MarketListActivity extends AppCompatActivity implements TencentMap.OnCameraChangeListener {


    @BindView(R.id.address_rc)
    RecyclerView addressRc;
    @BindView(R.id.address_search_et)
    EditText addressSearchEt;
    @BindView(R.id.cancel_search_tv)
    TextView cancelSearchTv;
    private MarketListAdapter selectedAddressAdapter;
    private TencentLocationHelper mTencentLocationHelper;
    private TencentMap mTencentMap;
    /**
     * Cleared when a device location lookup starts and set again once a non-null fix arrives.
     */
    private boolean mIsEnableNext = true;
    private String city;
    /**
     * The single red pointer marker; each completed camera animation removes the old one before
     * adding a new one, so at most one exists at a time.
     */
    private Marker mMapCenterPointerMarker;
    private MarketListManager mMarketListManager;
    private TencentSearch mTencentSearch;
    /**
     * Becomes true only after a device location lookup returns a non-null fix.
     */
    private boolean isLocationFinished = false;
    @BindView(R.id.ll_finsh)
    LinearLayout ll_finsh;
    /**
     * Raw coordinate strings from the launching intent; a missing, empty or unparsable value falls
     * back to device location.
     */
    String lat,lng;
    /**
     * Name of the currently chosen store, first taken from the intent and replaced on each row
     * tap; after every fetch, a row whose store name equals it is pre-selected.
     */
    private String market;
    /**
     * Layout id that onCreate passes to setContentView.
     */
    protected int initContentLayout() {
        return R.layout.activity_market_list;
    }
    /**
     * The row that tv_sel saves; it stays null until a row is tapped or a fetch by coordinates
     * finds a name equal to market, and tv_sel does nothing while it is null.
     */
    MatchedStoreHomeBean clickedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentLayout());
        // Binding must come before initUi, because initUi uses addressRc and the map straight
        // away.
        ButterKnife.bind(this);
        initUi();
    }

    private void initUi() {
        market=getIntent().getStringExtra("market");
        lat=getIntent().getStringExtra("lat");
        lng=getIntent().getStringExtra("lng");
        mMarketListManager = new MarketListManager();
        mTencentSearch = new TencentSearch(this);
        mTencentLocationHelper = new TencentLocationHelper(this);
        // initFragment assigns mTencentMap, so it must run before the listener and location-style
        // calls below, which rely on it being non-null.
        initFragment();
        mTencentMap.setOnCameraChangeListener(this);
        selectedAddressAdapter = new MarketListAdapter(this);
        addressRc.setLayoutManager(new LinearLayoutManager(this));
        addressRc.setAdapter(selectedAddressAdapter);
        selectedAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every row's flag is cleared first, so after the tap only the tapped row is
                // selected.
                List<MatchedStoreHomeBean> baseConfigBean = (List<MatchedStoreHomeBean>) adapter.getData();
                for (MatchedStoreHomeBean configBean :
                        baseConfigBean) {
                    configBean.setSelect(false);
                }
                market=baseConfigBean.get(position).getStoreName();
                clickedItem = baseConfigBean.get(position);
                clickedItem.setSelect(true);
                adapter.notifyDataSetChanged();
                // The store's coordinates arrive as strings and are parsed here to build the
                // camera target.
                double latDouble = Double.parseDouble(clickedItem.getLat());
                double lngDouble=  Double.parseDouble(clickedItem.getLng());

               LatLng latLng = new LatLng(latDouble, lngDouble);
                // Zoom 16 matches moveMapToLocation; the marker is added only when the animation
                // finishes, so its screen point is computed against the final camera.
                mTencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f), new TencentMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        if (mMapCenterPointerMarker != null) {
                            mMapCenterPointerMarker.remove();
                        }
                        mMapCenterPointerMarker = mTencentMap.addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory.defaultMarker(0f)));
                        Point screenPt = mTencentMap.getProjection().toScreenLocation(latLng);
                        // Fixing the marker to its screen pixel keeps it at that spot on screen
                        // while the map moves underneath.
                        mMapCenterPointerMarker.setFixingPoint(screenPt.x, screenPt.y);
                        mMapCenterPointerMarker.setFixingPointEnable(true);



                    }

                    // Nothing happens on cancel, so an interrupted animation leaves the previous
                    // pointer marker in place.
                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
        mTencentMap.setMyLocationEnabled(false);
        mTencentMap.setMyLocationStyle(new MyLocationStyle().myLocationType(2));
        // If either extra is missing or empty, a device location lookup runs instead; that path
        // centers the map but never loads the store list.
        if (TextUtils.isEmpty(lat)||TextUtils.isEmpty(lng)||lat.equals("")){
            requestLocation();
        }else {
            // For example, "30.5" and "114.3" fetch stores near (30.5, 114.3) and center the map
            // there, while "abc" makes parseDouble throw and falls back to device location.
            try {
                double latDouble = Double.parseDouble(lat);
                double lngDouble=  Double.parseDouble(lng);
                getMatchedStoreHome(latDouble,lngDouble);
                LatLng latLng = new LatLng(latDouble, lngDouble);
                moveMapToLocation(latLng);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                requestLocation();
            }
        }

    }
    private void initFragment() {
        // Looks up the map fragment declared in the inflated layout; mTencentMap is only assigned
        // if it is found.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_view);
        if (mapFragment != null) {
            mTencentMap = mapFragment.getMap();
            mTencentMap.setOnMapLoadedCallback(() -> {

            });
        }
    }

    @OnClick(R.id.ll_finsh)
    public void ll_finsh(View view) {
        // Only one id is bound to this handler, so the switch always just finishes.
        switch (view.getId()) {
            case R.id.ll_finsh:
                finish();
                break;
        }
    }
    /**
     * The cancel_search_tv view acts as the search button.
     */
    @OnClick(R.id.cancel_search_tv)
    public void onViewClicked() {
        startSearch();

    }
    private void startSearch() {
        // Only a non-empty query hides the keyboard and fetches stores by name. The text is not
        // trimmed, so a single space counts as a query, and an empty field shows a toast instead.
        if (addressSearchEt.getText().toString() != null && addressSearchEt.getText().toString().length() > 0) {
            KeyBroadUtil.hideSoftKeyboard(this);
            getMatchedStoreHome(addressSearchEt.getText().toString());
        } else {
            showToastCenter("请填写搜索地址");
        }
    }
    private void requestLocation() {
        mIsEnableNext = false;
        mTencentLocationHelper.startLocation(new TencentLocationHelper.LocationCallback() {

            @Override
            public void onStatus(boolean status, String source) {
                // On success the blue location dot is kept hidden; on failure the status and
                // source are logged and a toast asks the user to check network and location
                // permission.
                if (status) {
                    mTencentMap.setMyLocationEnabled(false);
                    mTencentMap.setMyLocationStyle(new MyLocationStyle().myLocationType(2));
                } else {
                    Log.i("MarketList","status:" + status + "    source:" + source);
                    showToastCenter("定位失败，请检查您的网络和定位权限");

                }
            }

            @Override
            public void onLocation(LatLng latLng, TencentLocation location) {
                // A null fix is ignored, leaving mIsEnableNext false and isLocationFinished
                // unchanged.
                if (null != latLng) {
                    // The fix is stored as decimal strings in Constants, where other code can read
                    // it.
                    Constants.SUCCESS_LATIRUDE=location.getLatitude()+"";
                    Constants.SUCCESS_LONGITUDE=location.getLongitude()+"";
                    city = location.getCity();
                    moveMapToLocation(latLng);
                    mIsEnableNext = true;
                    isLocationFinished = true;
                }
            }
        });
    }

    private void moveMapToLocation(LatLng latlng) {
        // Same animation and pointer-marker steps as the row-tap handler, with the same zoom of
        // 16.
        mTencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16f), new TencentMap.CancelableCallback() {
            @Override
            public void onFinish() {
                if (mMapCenterPointerMarker != null) {
                    mMapCenterPointerMarker.remove();
                }
                mMapCenterPointerMarker = mTencentMap.addMarker(new MarkerOptions(latlng).icon(BitmapDescriptorFactory.defaultMarker(0f)));
                Point screenPt = mTencentMap.getProjection().toScreenLocation(latlng);
                mMapCenterPointerMarker.setFixingPoint(screenPt.x, screenPt.y);
                mMapCenterPointerMarker.setFixingPointEnable(true);


            }

            @Override
            public void onCancel() {
            }
        });


    }



    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * This fires after user drags and also after the animateCamera calls above, so every
     * programmatic move also triggers a reverse-geocode.
     */
    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        searchPoi(new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude));
    }

    /**
     * Reverse-geocodes the point and asks for POIs within a 500 m radius. A result with at least
     * one POI leads to no further action; a missing or empty POI list shows a toast, and a failure
     * shows the error code and message.
     */
    private void searchPoi(LatLng latlng) {
        Log.i("test", latlng.longitude + "   " + latlng.latitude);
        TencentSearch tencentSearch = new TencentSearch(this);
        tencentSearch.geo2address(new Geo2AddressParam(latlng).getPoi(true).setPoiOptions(
                new Geo2AddressParam.PoiOptions().setRadius(500).setPageIndex(10).setPolicy(2)), new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                if (baseObject == null) {
                    return;
                }
                // Assumes the geo2address response object is a Geo2AddressResultObject.
                Geo2AddressResultObject address = (Geo2AddressResultObject) baseObject;
                if (address.result != null && address.result.pois != null && !address.result.pois.isEmpty()) {

                } else {
                    showToastCenter("当前定位城市失败，请退出后重试");
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                showToastCenter("搜索失败" + i + "info:=" + s);
                Log.e("test", "error code:" + i + ", msg:" + s);
            }
        });
    }

    @OnClick(R.id.tv_sel)
    public void tv_sel() {
        // Without a selected row, the tap is ignored.
        if (clickedItem!=null){
            getSaveMatchedStoreBody();
        }

    }
    /**
     * Sends the coordinates as decimal strings built by string concatenation; for example, 30.5
     * becomes "30.5". For each returned store it adds an icon marker, and where the name equals
     * market it marks the row selected and makes it clickedItem. It then replaces the adapter data
     * with the list.
     */
    private void getMatchedStoreHome(double lats,double lngs) {
        MatchedStoreHomeBody matchedStoreHomeBody = new MatchedStoreHomeBody();
        matchedStoreHomeBody.setLat(lats+"");
        matchedStoreHomeBody.setLng(lngs+"");
        mMarketListManager.getMatchedStoreHome(matchedStoreHomeBody)
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<List<MatchedStoreHomeBean>>() {
                    @Override
                    public void onNext(List<MatchedStoreHomeBean> baseConfigBean) {
                        if (baseConfigBean!=null){
                            for (int i = 0; i <baseConfigBean.size() ; i++) {
                                // If several stores share the name, all are flagged and the last
                                // one becomes clickedItem.
                                if (baseConfigBean.get(i).getStoreName().equals(market)){
                                    baseConfigBean.get(i).setSelect(true);
                                    clickedItem=baseConfigBean.get(i);
                                }
                                // These store markers are separate from the pointer marker, so
                                // removing the pointer leaves them on the map.
                                LatLng latlng = new LatLng(Double.parseDouble(baseConfigBean.get(i).getLat()),Double.parseDouble(baseConfigBean.get(i).getLng()));
                                addMarkerWithIcon(latlng);
                            }
                            selectedAddressAdapter.setNewData(baseConfigBean);
                            selectedAddressAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
    /**
     * Searches by store name only. Unlike the coordinate fetch, it adds no markers and does not
     * set clickedItem, so a pre-selected row here is saved only if clickedItem was already set by
     * an earlier tap or fetch.
     */
    private void getMatchedStoreHome(String storeName) {
        MatchedStoreHomeBody matchedStoreHomeBody = new MatchedStoreHomeBody();
        matchedStoreHomeBody.setStoreName(storeName);
        mMarketListManager.getMatchedStoreHome(matchedStoreHomeBody)
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<List<MatchedStoreHomeBean>>() {
                    @Override
                    public void onNext(List<MatchedStoreHomeBean> baseConfigBean) {
                        if (baseConfigBean!=null){
                            // Logs the whole result as JSON.
                            Log.i("MarketList","baseConfigBean:"+new Gson().toJson(baseConfigBean));
                            for (int i = 0; i <baseConfigBean.size() ; i++) {
                                if (baseConfigBean.get(i).getStoreName().equals(market)){
                                    baseConfigBean.get(i).setSelect(true);
                                }
                            }
                            selectedAddressAdapter.setNewData(baseConfigBean);
                            selectedAddressAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
    /**
     * RetrofitClient.BULK_STORE_ID changes only once the server saved the choice. The request
     * carries the store id and the store's own lat and lng strings.
     */
    private void getSaveMatchedStoreBody() {
        SaveMatchedStoreBody saveMatchedStoreBody = new SaveMatchedStoreBody();
        saveMatchedStoreBody.setStoreId(clickedItem.getStoreId());
        saveMatchedStoreBody.setLat(clickedItem.getLat());
        saveMatchedStoreBody.setLng(clickedItem.getLng());
        mMarketListManager.getSaveMatchedStoreBody(saveMatchedStoreBody)
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<String>() {
                    @Override
                    public void onNext(String s) {
                        RetrofitClient.BULK_STORE_ID = clickedItem.getStoreId();
                        ToastUtil.toastLongMessage("选择成功");
                        // The name goes into GlobalParamers and is posted as a StopNameEvent to
                        // EventBus subscribers, then it is returned to the caller under the "key"
                        // extra.
                        GlobalParamers.storeName=clickedItem.getStoreName();
                        EventBus.getDefault().post(new StopNameEvent(clickedItem.getStoreName()));
                        Intent intent = new Intent();
                        intent.putExtra("key", clickedItem.getStoreName());
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed save says so and keeps the picker open; the store stays as it was.
                        onAllError(e);
                        ToastUtil.toastLongMessage("选择失败，请重试");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
    /**
     * Errors are only printed; the list keeps its previous contents.
     */
    private void onAllError(Throwable e) {
        e.printStackTrace();
    }
    /**
     * Shows a long toast at the default position; no gravity is set.
     */
    private void showToastCenter(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.show();
    }
    // 添加 icon
    private void addMarkerWithIcon(LatLng position) {
        //图标
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.ditudianpu);

        // Builds a marker that uses the store icon resource at the given position.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(position)
                .icon(icon);
        // The returned marker is not kept, so these markers cannot be removed later through this
        // class.
        mTencentMap.addMarker(markerOptions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopNameEvent mExampleBean) {

    }
}
