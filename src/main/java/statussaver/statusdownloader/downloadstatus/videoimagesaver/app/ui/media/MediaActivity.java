/*
 * Full-screen viewer that pages through a list of status items, with repost, share, save and
 * delete buttons. onCreate inflates the layout and checks each required view before building the
 * binding. It then hands a copy of the item list to a StatusPagerAdapter on the pager, starting at
 * the start position. getCurrentStatus and updateButtonsDelayed both read binding, so they work
 * only after onCreate has set it. Whether save or delete is shown is decided once, from the list's
 * first item.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.media;

import eventloop.f0_2;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.misc.CrashHandler;

import com.bogdwellers.pinchtozoom.view.ImageViewPager;
import com.dev.streams.adsmanager.aoa.base.AOAListener;

import base.BaseActivity;

import f9.h_2;

import fa.k_2;

import g9.m_2;

import tasks.DelayedTask;

import java.util.ArrayList;

import layoutbinding.LayoutBinding;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.adapter.StatusPagerAdapter;

import u7.r0_2;

import app.livestatus.PageChangeListener;
import app.livestatus.StatusItem;

import mediaviewer.MediaActionClickListener;
import mediaviewer.MediaArgsLoader;
import mediaviewer.MediaFileCheckAltTask;

public final class MediaActivity extends BaseActivity implements AOAListener
{
  public static final int DEFAULT_POSITION = 0;
  public StatusPagerAdapter pagerAdapter;
  /**
   * These hold the pager's start index and the item list. Each is read through getValue and built
   * from a MediaArgsLoader with its own mode, 1 and 0.
   */
  public final h_2 startPosition;
  public final h_2 mediaList;
  public LayoutBinding binding;
  
  public MediaActivity() {
    this.startPosition = new h_2(new MediaArgsLoader(this, 1));
    this.mediaList = new h_2(new MediaArgsLoader(this, 0));
  }
  
  /**
   * Runs a DelayedTask with mode 2, posted through the save button 200 ms later. If called before
   * onCreate has set binding, it throws instead.
   */
  public static final void updateButtonsDelayed(final MediaActivity mediaActivity, final boolean firstItem) {
    final LayoutBinding binding = mediaActivity.binding;
    if (binding == null) {
      m_2.z("binding");
      throw null;
    }
    ((AppCompatButton) binding.btnSave).postDelayed(new DelayedTask(2, mediaActivity, firstItem), 200L);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Thread.getDefaultUncaughtExceptionHandler();
    // Installs CrashHandler as the default handler for uncaught exceptions in threads without
    // their own handler, replacing whatever was set before.
    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    final View view = this.getLayoutInflater().inflate(R.layout.ac_media_detail, null, false);
    // id of the view looked up last, reported when it is missing
    int missingId = R.id.btn_delete;
    // Each lookup runs only if the previous one was non-null, so missingId always names the first
    // required view that came back null.
    final AppCompatButton btnDelete = (AppCompatButton) com.bumptech.glide.d_2.h(view, R.id.btn_delete);
    if (btnDelete != null) {
      missingId = R.id.btn_repost;
      final AppCompatButton btnRepost = (AppCompatButton) com.bumptech.glide.d_2.h(view, R.id.btn_repost);
      if (btnRepost != null) {
        missingId = R.id.btn_save;
        final AppCompatButton btnSave = (AppCompatButton) com.bumptech.glide.d_2.h(view, R.id.btn_save);
        if (btnSave != null) {
          missingId = R.id.btn_share;
          final AppCompatButton btnShare = (AppCompatButton) com.bumptech.glide.d_2.h(view, R.id.btn_share);
          if (btnShare != null) {
            missingId = R.id.fl_banner_container_media_screen;
            final FrameLayout bannerContainer = (FrameLayout) com.bumptech.glide.d_2.h(view,
                R.id.fl_banner_container_media_screen);
            if (bannerContainer != null) {
              missingId = R.id.fl_native_container_media_screen;
              final FrameLayout nativeContainer = (FrameLayout) com.bumptech.glide.d_2.h(view,
                  R.id.fl_native_container_media_screen);
              if (nativeContainer != null) {
                missingId = R.id.toolbar;
                final Toolbar toolbarView = (Toolbar) com.bumptech.glide.d_2.h(view, R.id.toolbar);
                if (toolbarView != null) {
                  missingId = R.id.vp_status;
                  final ImageViewPager imagePager = (ImageViewPager) com.bumptech.glide.d_2.h(view, R.id.vp_status);
                  if (imagePager != null) {
                    // The binding is built only after all eight views were found, and the inflated
                    // root itself serves as the root ConstraintLayout.
                    final ConstraintLayout rootLayout = (ConstraintLayout) view;
                    final LayoutBinding newBinding = new LayoutBinding(rootLayout, btnDelete, btnRepost, btnSave,
                        btnShare, bannerContainer, nativeContainer, toolbarView, imagePager);
                    this.binding = newBinding;
                    this.setContentView((
                             (ConstraintLayout) newBinding.root));
                    final LayoutBinding binding = this.binding;
                    if (binding == null) {
                      m_2.z("binding");
                      throw null;
                    }
                    final Toolbar toolbar = (Toolbar) binding.toolbar;
                    m_2.f(toolbar, "binding.toolbar");
                    // The toolbar is set up only after setContentView has attached the layout to
                    // the activity.
                    helpers.AdListenerBase.setupToolbar(this, toolbar, true);
                    final FragmentManager fragmentManager = this.getSupportFragmentManager();
                    m_2.f(fragmentManager, "supportFragmentManager");
                    final StatusPagerAdapter pagerAdapter = new StatusPagerAdapter(fragmentManager);
                    final ArrayList<StatusItem> list = this.getMediaList();
                    m_2.g(list, "list");
                    // The adapter receives a new ArrayList copied from the media list. Later
                    // changes to that list do not reach the pager until items is replaced and
                    // notifyDataSetChanged is called again.
                    pagerAdapter.items = new ArrayList<>(list);
                    pagerAdapter.notifyDataSetChanged();
                    this.pagerAdapter = pagerAdapter;
                    final LayoutBinding binding2 = this.binding;
                    if (binding2 == null) {
                      m_2.z("binding");
                      throw null;
                    }
                    final ViewPager viewPager = (ImageViewPager) binding2.vpStatus;
                    viewPager.setAdapter(pagerAdapter);
                    final LayoutBinding binding3 = this.binding;
                    if (binding3 == null) {
                      m_2.z("binding");
                      throw null;
                    }
                    ((ImageViewPager) binding3.vpStatus).addOnPageChangeListener(new PageChangeListener(this, 1));
                    // Jumps straight to the start index without the smooth-scroll animation. This
                    // runs after the adapter is set, so the index refers to its pages.
                    viewPager.setCurrentItem(((Number) this.startPosition.getValue()).intValue(), false);
                    // items of the saved list hide the save button, the others hide the delete button
                    final StatusItem firstItem = (StatusItem) g9.h_2.q(0, this.getMediaList());
                    if (firstItem != null && firstItem.isInSavedList()) {
                      final LayoutBinding binding4 = this.binding;
                      if (binding4 == null) {
                        m_2.z("binding");
                        throw null;
                      }
                      ((AppCompatButton) binding4.btnSave).setVisibility(8);
                    } else {
                      final LayoutBinding binding4 = this.binding;
                      if (binding4 == null) {
                        m_2.z("binding");
                        throw null;
                      }
                      ((AppCompatButton) binding4.btnDelete).setVisibility(8);
                      // Read after setCurrentItem, this is the item at the start position. A
                      // MediaFileCheckAltTask is started with its name only when both the item and
                      // the name are non-null.
                      final StatusItem current = this.getCurrentStatus();
                      if (current != null) {
                        final String fileName = current.getName();
                        if (fileName != null) {
                          r0_2.b(k_2.B(this), f0_2.c, new MediaFileCheckAltTask(this, fileName, null), 2);
                        }
                      }
                    }
                    final LayoutBinding binding5 = this.binding;
                    if (binding5 == null) {
                      m_2.z("binding");
                      throw null;
                    }
                    ((AppCompatButton) binding5.btnRepost).setOnClickListener(new MediaActionClickListener(this, 0));
                    final LayoutBinding binding6 = this.binding;
                    if (binding6 == null) {
                      m_2.z("binding");
                      throw null;
                    }
                    ((AppCompatButton) binding6.btnShare).setOnClickListener(new MediaActionClickListener(this, 1));
                    final LayoutBinding binding7 = this.binding;
                    if (binding7 == null) {
                      m_2.z("binding");
                      throw null;
                    }
                    ((AppCompatButton) binding7.btnSave).setOnClickListener(new MediaActionClickListener(this, 2));
                    final LayoutBinding binding8 = this.binding;
                    if (binding8 == null) {
                      m_2.z("binding");
                      throw null;
                    }
                    ((AppCompatButton) binding8.btnDelete).setOnClickListener(new MediaActionClickListener(this, 3));
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. For example, if every view up to the native
    // container was found but the toolbar was not, missingId was last set to R.id.toolbar and the
    // message names that resource.
    final String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  /**
   * Uses the pager's current index into getMediaList, not into the adapter's copy. Both must hold
   * the same items in the same order for the result to match the visible page.
   */
  public final StatusItem getCurrentStatus() {
    final ArrayList<StatusItem> list = this.getMediaList();
    final LayoutBinding binding = this.binding;
    if (binding == null) {
      m_2.z("binding");
      throw null;
    }
    return (StatusItem) g9.h_2.q(((ImageViewPager) binding.vpStatus).getCurrentItem(), list);
  }
  
  /**
   * Returns the value held by mediaList, cast to the item list type without a runtime check of its
   * elements.
   */
  public final ArrayList<StatusItem> getMediaList() {
    return (ArrayList<StatusItem>) this.mediaList.getValue();
  }
}
