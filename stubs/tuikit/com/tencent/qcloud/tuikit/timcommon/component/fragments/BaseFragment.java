/*
 * Stand-in for Tencent TUIKit TIMCommon (not served): the kit's base fragment.
 */
package com.tencent.qcloud.tuikit.timcommon.component.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
